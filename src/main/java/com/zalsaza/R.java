package com.zalsaza;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = 2130837832;
    }

    public static final class raw {
        public static final int dome;
        public static final int per_pixel_fragment_shader;
        public static final int per_pixel_fragment_shader_bitmap;
        public static final int per_pixel_vertex_shader;
        public static final int quad2d;
        public static final int sphere;

        static {
            dome = 2131165184;
            per_pixel_fragment_shader = 2131165186;
            per_pixel_fragment_shader_bitmap = 2131165187;
            per_pixel_vertex_shader = 2131165188;
            quad2d = 2131165189;
            sphere = 2131165196;
        }
    }

    public static final class string {
        public static final int app_name = 2131230767;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131361804;
        public static final int AppTheme = 2131361960;
    }
}
