package com.zenrivio.csp.libs.database;

public final class R {


    private R() {
    }


    public static final class string {
        public static final int app_name = 2132017476;


        private string() {
        }
    }
}
