package com.dornelia.pomelo;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int bg_test_input = 2131165342;
        public static final int bg_test_send = 2131165343;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_send = 2131296420;
        public static final int edt_input = 2131296597;
        public static final int tv_message = 2131297650;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_test_game = 2131492943;

        private layout() {
        }
    }
}
