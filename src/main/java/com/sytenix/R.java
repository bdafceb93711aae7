package com.sytenix;

public final class R {
    private R() { }

    /**
     * An entity class containing drawable resources used in SyteNix.
     */
    public static final class drawable {

        /**
         * The arcgisruntime_mapview_magnifier resource.
         */
        public static int arcgisruntime_mapview_magnifier = 2131230800;

        /**
         * The arcgisruntime_mapview_magnifier_mask resource.
         */
        public static int arcgisruntime_mapview_magnifier_mask = 2131230801;

        /**
         * The com_sytenix_location_display_acquiring_symbol resource.
         */
        public static int com_sytenix_location_display_acquiring_symbol = 2131230810;

        /**
         * The com_sytenix_location_display_compass_symbol resource.
         */
        public static int com_sytenix_location_display_compass_symbol = 2131230811;

        /**
         * The com_sytenix_location_display_course_symbol resource.
         */
        public static int com_sytenix_location_display_course_symbol = 2131230812;

        /**
         * The com_sytenix_location_display_default_symbol resource.
         */
        public static int com_sytenix_location_display_default_symbol = 2131230813;

        /**
         * The geoview_esribanner_bgcolor resource.
         */
        public static int geoview_esribanner_bgcolor = 2131230837;

        private drawable() { }
    }

    /**
     * An entity class containing ID resources used in SyteNix.
     */
    public static final class id {

        /**
         * The geoview_esribanner_attribution_text resource.
         */
        public static int geoview_esribanner_attribution_text = 2131296368;

        /**
         * The geoview_esribanner_container resource.
         */
        public static int geoview_esribanner_container = 2131296369;

        /**
         * The geoview_esribanner_layout resource.
         */
        public static int geoview_esribanner_layout = 2131296370;

        /**
         * The geoview_esribanner_logotext resource.
         */
        public static int geoview_esribanner_logotext = 2131296371;

        /**
         * The geoview_esribanner_scrollview resource.
         */
        public static int geoview_esribanner_scrollview = 2131296372;

        /**
         * The geoview_esribanner_scrollview_container resource.
         */
        public static int geoview_esribanner_scrollview_container = 2131296373;

        private id() { }
    }

    /**
     * An entity class containing layout resources used in SyteNix.
     */
    public static final class layout {

        /**
         * The geoview_esribanner_layout resource.
         */
        public static int geoview_esribanner_layout = 2131492896;

        private layout() { }
    }

    /**
     * An entity class containing string resources used in SyteNix.
     */
    public static final class string {

        /**
         * The arcgisruntime_geoview_logo_string resource.
         */
        public static int arcgisruntime_geoview_logo_string = 2131689502;

        /**
         * The com_sytenix_na_CurrentLanguage resource.
         */
        public static int com_sytenix_na_CurrentLanguage = 2131689518;

        private string() { }
    }
}
