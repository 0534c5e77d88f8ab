/*
 * Stand-in for the BS2 cloud-storage SDK's result codes (the SDK is not served by any registry).
 */
package com.yy.yycloud.bs2;

public class BS2Consts {

    public static class RES {
        public static final int success = 0;
        public static final int error = -1;
        public static final int e_param_error = 1;
        public static final int e_not_implement = 2;
        public static final int e_upload_error = 3;
        public static final int e_delete_error = 4;
        public static final int e_not_enough_disk_space = 5;
        public static final int e_token_is_invalid = 6;
        public static final int e_down_stop = 7;
        public static final int e_down_pause = 8;
        public static final int e_dns_resolve_error = 9;
        public static final int e_http_server_error = 10;
        public static final int e_server_not_have_file = 11;
        public static final int e_request_time_out = 12;
        public static final int e_no_sha1_algorithm = 13;
        public static final int e_not_such_file = 14;
        public static final int e_verify_file_not_match = 15;
        public static final int e_read_file_error = 16;
    }
}
