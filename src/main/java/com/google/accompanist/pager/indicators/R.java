package com.google.accompanist.pager.indicators;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int vector_tint_color = 2131100987;
        public static final int vector_tint_theme_color = 2131100988;

        private color() {
        }
    }

    public static final class id {
        public static final int accessibility_custom_action_0 = 2131361915;
        public static final int accessibility_custom_action_1 = 2131361916;
        public static final int accessibility_custom_action_10 = 2131361917;
        public static final int accessibility_custom_action_11 = 2131361918;
        public static final int accessibility_custom_action_12 = 2131361919;
        public static final int accessibility_custom_action_13 = 2131361920;
        public static final int accessibility_custom_action_14 = 2131361921;
        public static final int accessibility_custom_action_15 = 2131361922;
        public static final int accessibility_custom_action_16 = 2131361923;
        public static final int accessibility_custom_action_17 = 2131361924;
        public static final int accessibility_custom_action_18 = 2131361925;
        public static final int accessibility_custom_action_19 = 2131361926;
        public static final int accessibility_custom_action_2 = 2131361927;
        public static final int accessibility_custom_action_20 = 2131361928;
        public static final int accessibility_custom_action_21 = 2131361929;
        public static final int accessibility_custom_action_22 = 2131361930;
        public static final int accessibility_custom_action_23 = 2131361931;
        public static final int accessibility_custom_action_24 = 2131361932;
        public static final int accessibility_custom_action_25 = 2131361933;
        public static final int accessibility_custom_action_26 = 2131361934;
        public static final int accessibility_custom_action_27 = 2131361935;
        public static final int accessibility_custom_action_28 = 2131361936;
        public static final int accessibility_custom_action_29 = 2131361937;
        public static final int accessibility_custom_action_3 = 2131361938;
        public static final int accessibility_custom_action_30 = 2131361939;
        public static final int accessibility_custom_action_31 = 2131361940;
        public static final int accessibility_custom_action_4 = 2131361941;
        public static final int accessibility_custom_action_5 = 2131361942;
        public static final int accessibility_custom_action_6 = 2131361943;
        public static final int accessibility_custom_action_7 = 2131361944;
        public static final int accessibility_custom_action_8 = 2131361945;
        public static final int accessibility_custom_action_9 = 2131361946;
        public static final int androidx_compose_ui_view_composition_context = 2131362486;
        public static final int compose_view_saveable_id_tag = 2131362904;
        public static final int consume_window_insets_tag = 2131362919;
        public static final int hide_in_inspector_tag = 2131363543;
        public static final int inspection_slot_table_set = 2131363811;
        public static final int wrapped_composition_tag = 2131366128;

        private id() {
        }
    }

    public static final class string {
        public static final int close_drawer = 2132017791;
        public static final int close_sheet = 2132017792;
        public static final int default_error_message = 2132018271;
        public static final int default_popup_window_title = 2132018273;
        public static final int dropdown_menu = 2132018394;
        public static final int in_progress = 2132019062;
        public static final int indeterminate = 2132019068;
        public static final int navigation_menu = 2132019583;
        public static final int not_selected = 2132019725;
        public static final int off = 2132019768;
        public static final int on = 2132019774;
        public static final int range_end = 2132020513;
        public static final int range_start = 2132020514;
        public static final int selected = 2132020958;
        public static final int switch_role = 2132021348;
        public static final int tab = 2132021358;
        public static final int template_percent = 2132021378;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogWindowTheme = 2132082988;
        public static final int FloatingDialogTheme = 2132082989;
        public static final int FloatingDialogWindowTheme = 2132082990;

        private style() {
        }
    }
}
