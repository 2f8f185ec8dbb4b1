package com.stripe.android.identity;

public final class R {
    private R() {}
    public static final class color {
        public static int stripe_check_mark_background = 2131100740;
        public static int stripe_doc_warmup_icon_tint = 2131100747;
        public static int stripe_error_exclamation_color = 2131100748;
        public static int stripe_flash_mask_color = 2131100752;
        public static int stripe_html_line = 2131100753;
        public static int stripe_id_border_initial_color = 2131100754;
        public static int stripe_plus_icon_tint = 2131100792;
        public static int stripe_privacy_policy_icon_tint = 2131100793;
        public static int stripe_selfie_warmup_icon_tint = 2131100794;
        public static int stripe_time_estimate_icon_tint = 2131100798;
        public static int stripe_viewfinder_border_center = 2131100802;

        private color() {}
    }
    public static final class dimen {
        public static int stripe_camera_permission_title_text_size = 2131168365;
        public static int stripe_consent_title_text_size = 2131168392;
        public static int stripe_doc_selection_title_text_size = 2131168393;
        public static int stripe_error_title_text_size = 2131168394;
        public static int stripe_item_horizontal_margin = 2131168395;
        public static int stripe_item_vertical_margin = 2131168396;
        public static int stripe_page_horizontal_margin = 2131168403;
        public static int stripe_page_vertical_margin = 2131168404;
        public static int stripe_scan_title_text_size = 2131168438;
        public static int stripe_upload_title_text_size = 2131168444;
        public static int stripe_view_finder_corner_radius = 2131168445;

        private dimen() {}
    }
    public static final class drawable {
        public static int stripe_arrow_back = 2131231577;
        public static int stripe_camera_icon = 2131231580;
        public static int stripe_check_mark = 2131231583;
        public static int stripe_clock_icon = 2131231584;
        public static int stripe_close = 2131231585;
        public static int stripe_cloud_icon = 2131231586;
        public static int stripe_create_identity_verification_icon = 2131231587;
        public static int stripe_dispute_protection_icon = 2131231588;
        public static int stripe_doc_warmup_back = 2131231589;
        public static int stripe_doc_warmup_front = 2131231590;
        public static int stripe_document_icon = 2131231591;
        public static int stripe_ellipsis_icon = 2131231592;
        public static int stripe_exclamation = 2131231593;
        public static int stripe_lock_icon = 2131231787;
        public static int stripe_moved_icon = 2131231789;
        public static int stripe_phone_icon = 2131231791;
        public static int stripe_plus_icon = 2131231792;
        public static int stripe_privacy_policy_icon = 2131231793;
        public static int stripe_selfie_warmup = 2131231794;
        public static int stripe_selfie_warmup_icon = 2131231795;
        public static int stripe_square = 2131231798;
        public static int stripe_time_estimate_icon = 2131231799;
        public static int stripe_viewfinder_background = 2131231800;
        public static int stripe_viewfinder_border_found = 2131231801;
        public static int stripe_viewfinder_border_initial = 2131231802;
        public static int stripe_wallet_icon = 2131231803;
        public static int stripe_warning_icon = 2131231804;

        private drawable() {}
    }
    public static final class integer {
        public static int stripe_view_finder_border_width = 2131427522;

        private integer() {}
    }
    public static final class string {
        public static int stripe_accepted_forms_of_id = 2132019515;
        public static int stripe_accepted_forms_of_id_include = 2132019516;
        public static int stripe_align_document = 2132019604;
        public static int stripe_app_settings = 2132019606;
        public static int stripe_back_of_dl = 2132019614;
        public static int stripe_back_of_dl_selected = 2132019615;
        public static int stripe_back_of_driver_license_or_id = 2132019616;
        public static int stripe_back_of_id = 2132019617;
        public static int stripe_back_of_id_document = 2132019618;
        public static int stripe_back_of_id_selected = 2132019619;
        public static int stripe_camera_permission = 2132019647;
        public static int stripe_camera_permission_rationale = 2132019651;
        public static int stripe_cancelled = 2132019653;
        public static int stripe_capturing = 2132019654;
        public static int stripe_check_mark = 2132019667;
        public static int stripe_choose_file = 2132019668;
        public static int stripe_close_button_text = 2132019671;
        public static int stripe_complete_with_test_data = 2132019674;
        public static int stripe_complete_with_test_data_details = 2132019675;
        public static int stripe_could_not_capture_body1 = 2132019681;
        public static int stripe_could_not_capture_body2 = 2132019682;
        public static int stripe_could_not_capture_title = 2132019683;
        public static int stripe_decrease_lighting = 2132019688;
        public static int stripe_decrease_lighting_2 = 2132019689;
        public static int stripe_description_camera = 2132019694;
        public static int stripe_description_clock = 2132019695;
        public static int stripe_description_close = 2132019696;
        public static int stripe_description_cloud = 2132019697;
        public static int stripe_description_create_identity_verification = 2132019698;
        public static int stripe_description_dispute_protection = 2132019699;
        public static int stripe_description_document = 2132019700;
        public static int stripe_description_ellipsis = 2132019701;
        public static int stripe_description_exclamation = 2132019702;
        public static int stripe_description_go_back = 2132019703;
        public static int stripe_description_lock = 2132019704;
        public static int stripe_description_merchant_logo = 2132019705;
        public static int stripe_description_moved = 2132019706;
        public static int stripe_description_phone = 2132019707;
        public static int stripe_description_plus = 2132019708;
        public static int stripe_description_privacy_policy = 2132019709;
        public static int stripe_description_stripe_logo = 2132019710;
        public static int stripe_description_time_estimate = 2132019711;
        public static int stripe_description_wallet = 2132019712;
        public static int stripe_dob = 2132019714;
        public static int stripe_dob_placeholder = 2132019715;
        public static int stripe_doc_front_warmup_body = 2132019716;
        public static int stripe_doc_front_warmup_title = 2132019717;
        public static int stripe_driver_license = 2132019719;
        public static int stripe_error = 2132019724;
        public static int stripe_failed = 2132019754;
        public static int stripe_failure_from_test_mode = 2132019756;
        public static int stripe_file_upload = 2132019765;
        public static int stripe_file_upload_content_dl = 2132019766;
        public static int stripe_file_upload_content_id = 2132019767;
        public static int stripe_file_upload_content_passport = 2132019768;
        public static int stripe_finish_mobile_flow = 2132019769;
        public static int stripe_finish_mobile_flow_details = 2132019770;
        public static int stripe_first_name = 2132019771;
        public static int stripe_flash_mask = 2132019772;
        public static int stripe_flip_driver_license_or_id = 2132019773;
        public static int stripe_flip_id_document = 2132019774;
        public static int stripe_front_of_all_id_types = 2132019778;
        public static int stripe_front_of_dl = 2132019779;
        public static int stripe_front_of_dl_selected = 2132019780;
        public static int stripe_front_of_driver_license_or_id = 2132019781;
        public static int stripe_front_of_driver_license_or_passport = 2132019782;
        public static int stripe_front_of_id = 2132019783;
        public static int stripe_front_of_id_document = 2132019784;
        public static int stripe_front_of_id_selected = 2132019785;
        public static int stripe_front_of_passport = 2132019786;
        public static int stripe_front_of_passport_or_id = 2132019787;
        public static int stripe_go_back = 2132019789;
        public static int stripe_government_id = 2132019791;
        public static int stripe_grant_camera_permission_text = 2132019792;
        public static int stripe_hold_still = 2132019795;
        public static int stripe_id_card = 2132019801;
        public static int stripe_id_number = 2132019802;
        public static int stripe_im_ready = 2132019804;
        public static int stripe_incomplete_id_number = 2132019807;
        public static int stripe_increase_lighting = 2132019809;
        public static int stripe_individual_cpf = 2132019810;
        public static int stripe_invalid_dob_error = 2132019826;
        public static int stripe_keep_fully_visible = 2132019834;
        public static int stripe_kontinue = 2132019839;
        public static int stripe_last_4_of_ssn = 2132019840;
        public static int stripe_last_name = 2132019841;
        public static int stripe_loading = 2132019865;
        public static int stripe_move_closer = 2132019877;
        public static int stripe_move_farther = 2132019878;
        public static int stripe_nric_or_fin = 2132019891;
        public static int stripe_ok = 2132019892;
        public static int stripe_passport = 2132019894;
        public static int stripe_passport_selected = 2132019895;
        public static int stripe_phone_number = 2132020032;
        public static int stripe_point_camera_to_document = 2132020034;
        public static int stripe_position_all_id_types = 2132020035;
        public static int stripe_position_dl_back = 2132020036;
        public static int stripe_position_dl_front = 2132020037;
        public static int stripe_position_driver_license_or_id = 2132020038;
        public static int stripe_position_driver_license_or_passport = 2132020039;
        public static int stripe_position_id_back = 2132020040;
        public static int stripe_position_id_front = 2132020041;
        public static int stripe_position_passport = 2132020042;
        public static int stripe_position_passport_or_id = 2132020043;
        public static int stripe_position_selfie = 2132020044;
        public static int stripe_preview_user_experience = 2132020048;
        public static int stripe_preview_user_experience_details = 2132020049;
        public static int stripe_proceed = 2132020051;
        public static int stripe_reduce_blur = 2132020056;
        public static int stripe_reduce_glare = 2132020057;
        public static int stripe_reduce_glare_2 = 2132020058;
        public static int stripe_retake_photos = 2132020062;
        public static int stripe_rotate_document = 2132020064;
        public static int stripe_scanned = 2132020069;
        public static int stripe_select = 2132020072;
        public static int stripe_selfie_capture_complete = 2132020073;
        public static int stripe_selfie_captures = 2132020074;
        public static int stripe_selfie_item_description = 2132020075;
        public static int stripe_selfie_not_saved_warning = 2132020076;
        public static int stripe_selfie_warmup_body = 2132020077;
        public static int stripe_selfie_warmup_title = 2132020078;
        public static int stripe_submit = 2132020094;
        public static int stripe_take_photo = 2132020107;
        public static int stripe_test_model_content = 2132020108;
        public static int stripe_test_model_title = 2132020109;
        public static int stripe_try_again = 2132020116;
        public static int stripe_upload_a_photo = 2132020125;
        public static int stripe_upload_dialog_title_dl_back = 2132020126;
        public static int stripe_upload_dialog_title_dl_front = 2132020127;
        public static int stripe_upload_dialog_title_id_back = 2132020128;
        public static int stripe_upload_dialog_title_id_front = 2132020129;
        public static int stripe_upload_dialog_title_passport = 2132020130;
        public static int stripe_upload_file_generic_text = 2132020131;
        public static int stripe_upload_file_text = 2132020132;
        public static int stripe_upload_your_photo_id = 2132020133;
        public static int stripe_verification_failure = 2132020149;
        public static int stripe_verification_failure_async = 2132020150;
        public static int stripe_verification_success = 2132020157;
        public static int stripe_verification_success_async = 2132020158;

        private string() {}
    }
    public static final class xml {
        public static int stripe_identity_file_paths = 2132213772;

        private xml() {}
    }
}
