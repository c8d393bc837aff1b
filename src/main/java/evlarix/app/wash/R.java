package evlarix.app.wash;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int cycle_7 = 2130771999;
        public static final int shake = 2130772014;
    }

    public static final class color {
        private color() {}

        public static final int AssessmentCompleted = 2131034112;
        public static final int AssessmentNoRESPONSE = 2131034113;
        public static final int AssessmentOngoing = 2131034114;
        public static final int AssessmentPlanned = 2131034115;
        public static final int SeverityDangerous = 2131034116;
        public static final int SeverityMedium = 2131034117;
        public static final int SeverityNormal = 2131034118;
        public static final int SeverityVeryDangerous = 2131034119;
        public static final int black = 2131034157;
        public static final int colorAccent = 2131034175;
        public static final int colorPrimary = 2131034176;
        public static final int colorPrimaryDark = 2131034177;
        public static final int defaultBackground = 2131034189;
        public static final int green = 2131034239;
        public static final int ic_launcher_background = 2131034242;
        public static final int medium = 2131034705;
        public static final int red_btn_bg_color = 2131035136;
        public static final int textColor = 2131035153;
        public static final int white = 2131035156;
    }

    public static final class drawable {
        private drawable() {}

        public static final int arrow_down = 2131165286;
        public static final int assessment_action = 2131165287;
        public static final int assessment_completed = 2131165288;
        public static final int assessment_no_response = 2131165289;
        public static final int assessment_ongoing = 2131165290;
        public static final int assessment_planned = 2131165291;
        public static final int black_marker = 2131165294;
        public static final int border_gray_16 = 2131165295;
        public static final int border_gray_color_primary = 2131165296;
        public static final int calendar_inactive = 2131165305;
        public static final int checkbox_selector = 2131165307;
        public static final int checkbox_selector_password = 2131165308;
        public static final int checkbox_selectorremember_me = 2131165309;
        public static final int circle_primary_color = 2131165310;
        public static final int comment_icon = 2131165311;
        public static final int gray_background = 2131165589;
        public static final int ic____icons = 2131165590;
        public static final int ic_back = 2131165591;
        public static final int ic_baseline_content_copy_24 = 2131165593;
        public static final int ic_baseline_sync_problem_24 = 2131165594;
        public static final int ic_checkbox_checked_ = 2131165595;
        public static final int ic_checkbox_un_checked = 2131165596;
        public static final int ic_close = 2131165599;
        public static final int ic_company_s_logo = 2131165600;
        public static final int ic_elm_general_indicator_activesection = 2131165601;
        public static final int ic_elm_infoportal_statistics = 2131165602;
        public static final int ic_filter = 2131165603;
        public static final int ic_first_aid_bag = 2131165604;
        public static final int ic_group = 2131165605;
        public static final int ic_home_house = 2131165606;
        public static final int ic_icn_general_add_white = 2131165607;
        public static final int ic_icn_general_arrow_go_white = 2131165608;
        public static final int ic_icn_general_arrow_right = 2131165609;
        public static final int ic_icn_general_checkbox_selected = 2131165610;
        public static final int ic_icn_general_checkbox_unselected = 2131165611;
        public static final int ic_icn_general_delete = 2131165612;
        public static final int ic_icn_general_delete2 = 2131165613;
        public static final int ic_icn_general_hint = 2131165614;
        public static final int ic_icn_general_notifications = 2131165615;
        public static final int ic_icn_general_priority_medium = 2131165616;
        public static final int ic_icn_input_viewpassword = 2131165617;
        public static final int ic_icn_input_viewpasswordselected = 2131165618;
        public static final int ic_icn_sidebar_calendar_inactive = 2131165619;
        public static final int ic_icn_sidebar_dashboard_active = 2131165620;
        public static final int ic_icn_sidebar_employees_inactive = 2131165621;
        public static final int ic_launcher_foreground = 2131165623;
        public static final int ic_logout = 2131165624;
        public static final int ic_map = 2131165628;
        public static final int ic_menu = 2131165629;
        public static final int ic_notification = 2131165634;
        public static final int ic_parcel_3 = 2131165635;
        public static final int ic_settings = 2131165636;
        public static final int ic_triangle_sign = 2131165637;
        public static final int location_map = 2131165648;
        public static final int marker_dangerous = 2131165657;
        public static final int marker_medium = 2131165658;
        public static final int marker_normal = 2131165659;
        public static final int marker_very_dangerous = 2131165660;
        public static final int menu_icon = 2131165678;
        public static final int menu_selected_item_background = 2131165679;
        public static final int priority_1 = 2131165710;
        public static final int priority_2 = 2131165711;
        public static final int priority_3 = 2131165712;
        public static final int priority_4 = 2131165713;
        public static final int ripple_effect_app_btn = 2131165718;
        public static final int rounded_dialog = 2131165719;
        public static final int rounded_dialog2 = 2131165720;
        public static final int white_background = 2131165725;
        public static final int white_background_radius = 2131165726;
    }

    public static final class font {
        private font() {}

        public static final int bold = 2131230720;
        public static final int light = 2131230721;
        public static final int medium = 2131230722;
        public static final int regular = 2131230723;
    }

    public static final class id {
        private id() {}

        public static final int AddNewIncidentBtn = 2131296259;
        public static final int Add_requested_items = 2131296260;
        public static final int ApproveBtn = 2131296261;
        public static final int CommentTV = 2131296271;
        public static final int EmailTV = 2131296275;
        public static final int GovernateTV = 2131296284;
        public static final int Growth = 2131296285;
        public static final int InfrastructureTypeTV = 2131296291;
        public static final int MobileNumber = 2131296304;
        public static final int MunicipalTV = 2131296305;
        public static final int NotificationsIndicator = 2131296312;
        public static final int NotificationsLay = 2131296313;
        public static final int NotificationsTv = 2131296314;
        public static final int OrganizationLay = 2131296315;
        public static final int OrganizationTV = 2131296316;
        public static final int ResponsestatusTV = 2131296325;
        public static final int ResponsestatusTVRequired = 2131296326;
        public static final int UnitRequired = 2131296353;
        public static final int UnitTV = 2131296354;
        public static final int aaa = 2131296358;
        public static final int accept_terms_of_use = 2131296360;
        public static final int actionListLay = 2131296397;
        public static final int actionsLay = 2131296418;
        public static final int activity_qty = 2131296421;
        public static final int activity_qtyRequired = 2131296422;
        public static final int activity_unit = 2131296423;
        public static final int activity_unitRequired = 2131296424;
        public static final int activity_unitTV = 2131296425;
        public static final int addOrganizationCapacityBtn = 2131296427;
        public static final int addResponse = 2131296428;
        public static final int add_commentBtn = 2131296429;
        public static final int add_new_incidentBtn = 2131296430;
        public static final int add_responseBtn = 2131296431;
        public static final int affected_population = 2131296434;
        public static final int affected_populationET = 2131296435;
        public static final int affected_populationRequired = 2131296436;
        public static final int affected_quantity = 2131296437;
        public static final int affected_quantityET = 2131296438;
        public static final int affected_quantityRequired = 2131296439;
        public static final int app_bar_main = 2131296450;
        public static final int approve_filters = 2131296451;
        public static final int assesmentActionTV = 2131296454;
        public static final int assessmentId = 2131296455;
        public static final int assessmentsIndicator = 2131296456;
        public static final int assessmentsLay = 2131296457;
        public static final int assessmentsTV = 2131296458;
        public static final int assessmentsTv = 2131296459;
        public static final int assessments_fragment = 2131296460;
        public static final int average_costET = 2131296467;
        public static final int backBtn = 2131296468;
        public static final int barChart = 2131296469;
        public static final int boys = 2131296481;
        public static final int budgetET = 2131296490;
        public static final int budgetRequired = 2131296491;
        public static final int capacityType = 2131296497;
        public static final int capacity_type_nameTV = 2131296498;
        public static final int checkBox = 2131296507;
        public static final int closeBtn = 2131296522;
        public static final int comment = 2131296526;
        public static final int commentET = 2131296527;
        public static final int commentTV = 2131296528;
        public static final int completedLay = 2131296529;
        public static final int completedProgress = 2131296530;
        public static final int completedTV = 2131296531;
        public static final int confirm_button = 2131296533;
        public static final int copyBtn = 2131296542;
        public static final int createdDate = 2131296546;
        public static final int createdDateTV = 2131296547;
        public static final int date = 2131296553;
        public static final int date_fromTV = 2131296554;
        public static final int date_toTV = 2131296556;
        public static final int deleteBtn = 2131296561;
        public static final int descriptionLabel = 2131296564;
        public static final int disabled = 2131296577;
        public static final int donor_nameET = 2131296579;
        public static final int donor_nameRequired = 2131296580;
        public static final int drawer_layout = 2131296589;
        public static final int elder_men = 2131296598;
        public static final int elder_women = 2131296599;
        public static final int emailET = 2131296600;
        public static final int end_dateRequired = 2131296603;
        public static final int end_dateTV = 2131296604;
        public static final int est_budget = 2131296608;
        public static final int est_budgetRequired = 2131296609;
        public static final int est_budgetTV = 2131296610;
        public static final int facility = 2131296614;
        public static final int facilityLay = 2131296615;
        public static final int facilityTV = 2131296616;
        public static final int filterBtn = 2131296623;
        public static final int forgot_passwordBtn = 2131296632;
        public static final int fragment_home = 2131296634;
        public static final int fragment_map = 2131296635;
        public static final int fragment_organization_capacities = 2131296636;
        public static final int girls = 2131296640;
        public static final int governorate = 2131296643;
        public static final int headerLay = 2131296651;
        public static final int historyLabel = 2131296654;
        public static final int historyLay = 2131296655;
        public static final int homeIndicator = 2131296658;
        public static final int homeLay = 2131296659;
        public static final int homeTv = 2131296660;
        public static final int image = 2131296670;
        public static final int implementing_partnersRequired = 2131296676;
        public static final int implementing_partnersTV = 2131296677;
        public static final int incident_code = 2131296678;
        public static final int incident_dateRequired = 2131296679;
        public static final int incident_description = 2131296680;
        public static final int incident_descriptionRequired = 2131296681;
        public static final int incident_descriptionTV = 2131296682;
        public static final int incident_detailsLay = 2131296683;
        public static final int infrastructure_type = 2131296686;
        public static final int infrastructure_typeRequired = 2131296687;
        public static final int item_name = 2131296695;
        public static final int item_quantity = 2131296696;
        public static final int item_unit = 2131296698;
        public static final int latituteTV = 2131296705;
        public static final int locationLabel = 2131296726;
        public static final int locationTV = 2131296727;
        public static final int logoImage = 2131296729;
        public static final int logout = 2131296730;
        public static final int longituteTV = 2131296732;
        public static final int map = 2131296735;
        public static final int mapLay = 2131296736;
        public static final int men = 2131296791;
        public static final int menuBtn = 2131296792;
        public static final int mobileET = 2131296796;
        public static final int mobile_navigation = 2131296797;
        public static final int municipal = 2131296829;
        public static final int name = 2131296830;
        public static final int nameET = 2131296831;
        public static final int nav_home = 2131296833;
        public static final int nav_host_fragment_content_main = 2131296835;
        public static final int nav_view = 2131296836;
        public static final int new_incident = 2131296847;
        public static final int no_responseLay = 2131296850;
        public static final int no_responseProgress = 2131296851;
        public static final int no_responseTV = 2131296852;
        public static final int notificationBtn = 2131296856;
        public static final int notifications_fragment = 2131296860;
        public static final int offlineIcon = 2131296862;
        public static final int ongoing = 2131296865;
        public static final int ongoingLay = 2131296866;
        public static final int ongoingProgress = 2131296867;
        public static final int ongoingTV = 2131296868;
        public static final int operational_capacityET = 2131296869;
        public static final int organizationLay = 2131296870;
        public static final int organizationLayTV = 2131296871;
        public static final int organizationName = 2131296872;
        public static final int organization_capacitiesIndicator = 2131296873;
        public static final int organization_capacitiesLay = 2131296874;
        public static final int organization_capacitiesTV = 2131296875;
        public static final int organization_capacitiesTv = 2131296876;
        public static final int organization_name = 2131296877;
        public static final int organization_responseIndicator = 2131296878;
        public static final int organization_responseLay = 2131296879;
        public static final int organization_responseTV = 2131296880;
        public static final int organization_responseTv = 2131296881;
        public static final int organization_response_fragment = 2131296882;
        public static final int organization_response_sectors = 2131296883;
        public static final int organization_response_sectorsRequired = 2131296884;
        public static final int passwordET = 2131296894;
        public static final int pb = 2131296898;
        public static final int plannedProgress = 2131296929;
        public static final int plannedTV = 2131296930;
        public static final int plannedTVLay = 2131296931;
        public static final int priorityTV = 2131296935;
        public static final int profileIndicator = 2131296936;
        public static final int profileLay = 2131296937;
        public static final int profileTv = 2131296938;
        public static final int profile_fragment = 2131296939;
        public static final int recyclerView = 2131296946;
        public static final int reporter = 2131296948;
        public static final int reporterL = 2131296949;
        public static final int reporterTV = 2131296950;
        public static final int reportsIndicator = 2131296951;
        public static final int reportsLay = 2131296952;
        public static final int reportsTV = 2131296953;
        public static final int reportsTv = 2131296954;
        public static final int reports_fragment = 2131296955;
        public static final int requested_itemsLay = 2131296956;
        public static final int requested_itemsRecyclerView = 2131296957;
        public static final int response_activity = 2131296958;
        public static final int response_activityRequired = 2131296959;
        public static final int response_budget = 2131296960;
        public static final int response_dataBtn = 2131296961;
        public static final int response_description = 2131296962;
        public static final int response_descriptionRequired = 2131296963;
        public static final int response_descriptionTV = 2131296964;
        public static final int response_statusTV = 2131296965;
        public static final int response_time_frameTV = 2131296966;
        public static final int response_timeframeFrom = 2131296967;
        public static final int response_timeframeTo = 2131296968;
        public static final int rootLay = 2131296980;
        public static final int saveBtn = 2131296985;
        public static final int sendBtn = 2131297009;
        public static final int settingsBtn = 2131297010;
        public static final int severityTV = 2131297011;
        public static final int showHidePasswordCheckBox = 2131297016;
        public static final int showHomeFragment = 2131297018;
        public static final int showMapFragmentBtn = 2131297019;
        public static final int sign_inBtn = 2131297021;
        public static final int start_dateRequired = 2131297050;
        public static final int start_dateTV = 2131297051;
        public static final int statusTV = 2131297054;
        public static final int statusTv = 2131297055;
        public static final int stock_capacityET = 2131297057;
        public static final int structure_nameLay = 2131297061;
        public static final int structure_nameTV = 2131297062;
        public static final int swipeRefreshLayout = 2131297066;
        public static final int target_beneficiariesET = 2131297081;
        public static final int text = 2131297087;
        public static final int title = 2131297109;
        public static final int titleInput = 2131297111;
        public static final int titletv = 2131297113;
        public static final int total_capacityTVFrom = 2131297117;
        public static final int total_capacityTVTo = 2131297118;
        public static final int total_individuals = 2131297119;
        public static final int total_individualsRequired = 2131297120;
        public static final int unit = 2131297134;
        public static final int userName = 2131297138;
        public static final int view_details = 2131297141;
        public static final int women = 2131297153;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_add_organization_capacity = 2131492892;
        public static final int activity_add_response = 2131492893;
        public static final int activity_add_response_data = 2131492894;
        public static final int activity_assessment_details = 2131492895;
        public static final int activity_edit_profile = 2131492896;
        public static final int activity_filter_assessment = 2131492897;
        public static final int activity_filter_organization_capacities = 2131492898;
        public static final int activity_foregt_password = 2131492899;
        public static final int activity_login = 2131492900;
        public static final int activity_main = 2131492901;
        public static final int activity_organization_response_details = 2131492903;
        public static final int activity_splash = 2131492904;
        public static final int add_comment_layout = 2131492905;
        public static final int add_new_incident_activity = 2131492906;
        public static final int app_bar_main = 2131492909;
        public static final int assessments_fragment = 2131492910;
        public static final int confirm_response_data_dialog = 2131492913;
        public static final int fragment_home = 2131492931;
        public static final int fragment_map = 2131492932;
        public static final int fragment_organization_capacities = 2131492933;
        public static final int notifications_fragment = 2131493019;
        public static final int organization_response_fragment = 2131493020;
        public static final int profile_fragment = 2131493033;
        public static final int reports_fragment = 2131493034;
        public static final int row_assessments = 2131493035;
        public static final int row_assessments_history = 2131493036;
        public static final int row_item_select = 2131493037;
        public static final int row_notification = 2131493038;
        public static final int row_organization_capacities = 2131493039;
        public static final int row_requested_item = 2131493040;
        public static final int row_requested_item_view = 2131493041;
        public static final int select_item_layout = 2131493045;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;
    }

    public static final class navigation {
        private navigation() {}

        public static final int mobile_navigation = 2131689472;
    }

    public static final class string {
        private string() {}

        public static final int Approve = 2131886080;
        public static final int Email = 2131886081;
        public static final int Filter = 2131886082;
        public static final int MobileNumber = 2131886083;
        public static final int Organization = 2131886084;
        public static final int Responsestatus = 2131886085;
        public static final int Unit = 2131886086;
        public static final int accept_terms_of_use = 2131886114;
        public static final int activity_qty = 2131886115;
        public static final int activity_unit = 2131886116;
        public static final int add_action = 2131886117;
        public static final int add_comment = 2131886118;
        public static final int add_new_capacity = 2131886119;
        public static final int add_new_incident = 2131886120;
        public static final int add_response = 2131886121;
        public static final int affected_population = 2131886122;
        public static final int affected_quantity = 2131886123;
        public static final int app_name = 2131886125;
        public static final int approve_filters = 2131886127;
        public static final int are_you_sure = 2131886128;
        public static final int assessments = 2131886129;
        public static final int average_cost = 2131886130;
        public static final int back = 2131886131;
        public static final int boys = 2131886134;
        public static final int budget = 2131886135;
        public static final int capacity_type_name = 2131886136;
        public static final int comment = 2131886143;
        public static final int completed = 2131886162;
        public static final int confirm = 2131886163;
        public static final int created = 2131886164;
        public static final int date_from = 2131886165;
        public static final int date_to = 2131886166;
        public static final int default_web_client_id = 2131886167;
        public static final int disabled = 2131886168;
        public static final int donor_name = 2131886170;
        public static final int elder_men = 2131886171;
        public static final int elder_women = 2131886172;
        public static final int emailval = 2131886173;
        public static final int end_date = 2131886174;
        public static final int enter_your_email_address_then_we_will_send_you_a_code_to_reset_your_password = 2131886175;
        public static final int est_budget = 2131886177;
        public static final int facility = 2131886181;
        public static final int forgot_password = 2131886185;
        public static final int from = 2131886186;
        public static final int gcm_defaultSenderId = 2131886187;
        public static final int girls = 2131886188;
        public static final int google_api_key = 2131886189;
        public static final int google_app_id = 2131886190;
        public static final int google_crash_reporting_api_key = 2131886191;
        public static final int google_maps_key = 2131886192;
        public static final int google_storage_bucket = 2131886193;
        public static final int governorate = 2131886194;
        public static final int history = 2131886196;
        public static final int implementing_partners = 2131886198;
        public static final int incident_code = 2131886199;
        public static final int incident_date = 2131886200;
        public static final int incident_description = 2131886201;
        public static final int incident_details = 2131886202;
        public static final int incident_status = 2131886203;
        public static final int infrastructure_location = 2131886204;
        public static final int infrastructure_type = 2131886205;
        public static final int latitute = 2131886207;
        public static final int location = 2131886223;
        public static final int logout = 2131886224;
        public static final int longitute = 2131886225;
        public static final int main_info = 2131886251;
        public static final int matches_found = 2131886252;
        public static final int medium = 2131886313;
        public static final int men = 2131886314;
        public static final int menu_home = 2131886315;
        public static final int municipal = 2131886354;
        public static final int municipality = 2131886355;
        public static final int name = 2131886356;
        public static final int new_incident = 2131886359;
        public static final int no_cancel = 2131886360;
        public static final int no_response = 2131886361;
        public static final int notifications = 2131886363;
        public static final int onFailure = 2131886364;
        public static final int ongoing = 2131886365;
        public static final int operational_capacity = 2131886366;
        public static final int organization_capacities = 2131886367;
        public static final int organization_response = 2131886368;
        public static final int organization_response_sectors = 2131886369;
        public static final int passreq = 2131886370;
        public static final int password = 2131886371;
        public static final int planned = 2131886387;
        public static final int profile = 2131886388;
        public static final int project_id = 2131886389;
        public static final int remember_me = 2131886390;
        public static final int reporter = 2131886391;
        public static final int reports = 2131886392;
        public static final int requested_items = 2131886393;
        public static final int required = 2131886394;
        public static final int response_activity = 2131886395;
        public static final int response_budget = 2131886396;
        public static final int response_data = 2131886397;
        public static final int response_description = 2131886398;
        public static final int response_status = 2131886399;
        public static final int response_time_frame = 2131886400;
        public static final int response_timeframe = 2131886401;
        public static final int save = 2131886402;
        public static final int select_location_on_map = 2131886406;
        public static final int send = 2131886407;
        public static final int severity = 2131886408;
        public static final int show_location_on_map = 2131886409;
        public static final int sign_in = 2131886410;
        public static final int start_date = 2131886411;
        public static final int status = 2131886412;
        public static final int stock_capacity = 2131886414;
        public static final int structure_name = 2131886415;
        public static final int target_beneficiaries = 2131886416;
        public static final int title_activity_main = 2131886417;
        public static final int to = 2131886418;
        public static final int total_capacity = 2131886419;
        public static final int total_individuals = 2131886420;
        public static final int unit = 2131886421;
        public static final int view_details = 2131886422;
        public static final int welcome_back = 2131886423;
        public static final int women = 2131886424;
        public static final int yes = 2131886425;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 2131951630;
        public static final int BaseBottomSheetDialog = 2131951896;
        public static final int BottomSheet = 2131951897;
        public static final int onGoingProgress = 2131952662;
    }
}
