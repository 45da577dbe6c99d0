package com.zenrivio.solnovik.api

/**
 * Names of the fields of an analytics hit.
 */
enum class Keys(val value: String) {
    TYPE("hit_type"),
    UNIQUE_IDENTIFIER("hit_event_id"),
    USER_IDENTIFIER("hit_guid"),
    SCREEN("hit_screen"),
    FEATURE("hit_feature"),
    TRIGGER("hit_trigger");

    /**
     * Fields that describe the event itself.
     */
    enum class Event(val value: String) {
        CATEGORY("hit_category_0"),
        ACTION("hit_action"),
        LABEL("hit_label_0"),
        LABEL1("hit_label_1"),
        LABEL2("hit_label_2"),
        LABEL3("hit_label_3"),
        LABEL4("hit_label_4"),
        LABEL5("hit_label_5"),
        VALUE("hit_value")
    }

    /**
     * Fields that tell how the user took part in the event.
     */
    enum class Engagement(val value: String) {
        INTERACTIVE("hit_engagement_interactive"),
        DESIRED("hit_engagement_desired"),
        USER_INITIATED("hit_engagement_user_initiated")
    }
}
