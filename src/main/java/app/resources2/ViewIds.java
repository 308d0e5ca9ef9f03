/*
 * Holds integer view identifiers as static fields of an abstract holder, so other code can name a
 * view in Java instead of repeating a raw number. The class has no instance members, and being
 * abstract it cannot be created with new, so every use is a static read such as ViewIds.title. All
 * fields but the last two are set from literals; those two copy their values from fields of the
 * application's generated R.id class when ViewIds is initialized. The literals rise with the
 * names' sorted order and none repeats, but values are skipped, so alphabetical neighbours seldom
 * differ by exactly one.
 */
package app.resources2;

/**
 * The fields are int but not final, so none is a compile-time constant. Each use reads the field
 * at run time rather than having the number inlined, no field can serve as a case label in a
 * switch, and any code may assign a new value, which every later reader in the process then sees.
 * The values only matter when they equal ids carried by inflated views: passed to findViewById
 * with no matching view in the hierarchy, the call returns null.
 */
public abstract class ViewIds {
    /**
     * An uppercase first letter sorts before the underscore and lowercase names in ASCII order (H
     * is 72, the underscore 95, lowercase letters from 97), which is why this name opens the list
     * with the smallest value, 2131296261. The next value, 2131296271, is ten higher, which shows
     * the numbers are not a dense run.
     */
    public static int HorizontalCenterLine = 2131296261;
    /**
     * The leading underscore is part of the name and of the identity: _contentBox holds 2131296271
     * while contentBox further down holds 2131296527. Swapping one for the other still compiles
     * but targets a different view. The underscored names form their own block for the same ASCII
     * sorting reason noted above.
     */
    public static int _contentBox = 2131296271;
    public static int _icon = 2131296272;
    public static int _more_feature = 2131296273;
    public static int _prem_access_box = 2131296274;
    public static int _right_lines = 2131296275;
    /**
     * _subtitle (2131296276), subTitle (2131297163) and subtitle (2131297167) are three unrelated
     * values, so the exact spelling and case must match the id used by the layout being searched.
     */
    public static int _subtitle = 2131296276;
    public static int _text = 2131296277;
    public static int _title = 2131296278;
    public static int _topTxt = 2131296279;
    public static int _viewTxt = 2131296280;
    public static int about = 2131296281;
    public static int actionBox = 2131296318;
    public static int ad_frame = 2131296341;
    public static int ad_notification_view = 2131296342;
    public static int ad_template = 2131296343;
    public static int addBtn = 2131296345;
    public static int addPages = 2131296346;
    public static int add_sign_button = 2131296347;
    public static int analyzerSwitch = 2131296361;
    public static int analyzerTxt = 2131296362;
    /**
     * appBar and appBarLayout differ by one (2131296370 and 2131296371) only because they sort
     * next to each other. Nothing ties the two numbers together, so code must not derive one from
     * the other.
     */
    public static int appBar = 2131296370;
    public static int appBarLayout = 2131296371;
    /**
     * appName, app_name and app_name_text hold three distinct values, 2131296372 to 2131296374.
     * Only the spelling declared on the view being looked up will find it; the other two return
     * nothing from that hierarchy.
     */
    public static int appName = 2131296372;
    public static int app_name = 2131296373;
    public static int app_name_text = 2131296374;
    public static int arrow = 2131296376;
    public static int back = 2131296384;
    /**
     * back_frame and back_frame1 are separate ids one apart. The trailing digit does not index
     * into a series, and back_frame is not an alias for back_frame1.
     */
    public static int back_frame = 2131296385;
    public static int back_frame1 = 2131296386;
    public static int banner = 2131296388;
    public static int bannerAd = 2131296389;
    public static int bannerContainer = 2131296390;
    public static int body = 2131296398;
    public static int bottomBar = 2131296400;
    public static int bottomBox = 2131296401;
    public static int bottom_menu = 2131296403;
    public static int box = 2131296409;
    public static int brightness_layout = 2131296410;
    public static int browse = 2131296411;
    public static int btnBox = 2131296417;
    public static int btnDelete = 2131296418;
    public static int btnExport = 2131296419;
    public static int btnLock = 2131296420;
    public static int btnPrint = 2131296421;
    public static int btnRename = 2131296422;
    public static int btnShare = 2131296423;
    public static int btn_alphabet = 2131296424;
    public static int btn_alphabet_desc = 2131296425;
    public static int btn_left = 2131296426;
    public static int btn_newest = 2131296427;
    public static int btn_oldest = 2131296428;
    public static int btn_rate = 2131296429;
    public static int btn_right = 2131296430;
    public static int btn_save = 2131296431;
    public static int button_crop_image = 2131296433;
    public static int button_docs = 2131296434;
    public static int button_filter_set = 2131296435;
    public static int button_ocr = 2131296436;
    public static int button_save_image = 2131296437;
    public static int button_sign_image = 2131296438;
    public static int buttons_layout = 2131296439;
    public static int camera = 2131296442;
    public static int cameraModeRecycler = 2131296443;
    public static int cameraShutter = 2131296444;
    public static int camera_analyzer = 2131296445;
    public static int camera_preview = 2131296446;
    public static int cancel = 2131296447;
    public static int captureProgress = 2131296450;
    public static int captureProgressFrame = 2131296451;
    public static int card = 2131296452;
    public static int card_icon = 2131296453;
    public static int carouselBox = 2131296454;
    public static int carouselDotsIndicator = 2131296455;
    public static int carouselViewPager = 2131296456;
    public static int categoryContainer = 2131296458;
    public static int centerBox = 2131296460;
    public static int check = 2131296468;
    public static int checkBox = 2131296469;
    public static int checkBoxImage = 2131296470;
    public static int checkIconHigh = 2131296471;
    public static int checkIconMedium = 2131296472;
    public static int checkImg = 2131296473;
    public static int chipBox = 2131296476;
    public static int chipCustomWatermark = 2131296477;
    public static int chipEditPdf = 2131296478;
    public static int chipOthers = 2131296479;
    public static int chipPdfToPpt = 2131296480;
    public static int chipPrint = 2131296481;
    public static int clear = 2131296485;
    public static int clear_button = 2131296486;
    public static int close = 2131296491;
    public static int close_easy_use_rate = 2131296492;
    /**
     * The colour ids follow string order, not numeric order: color1, then color10 to color14, then
     * color2 to color9. Their values rise in that listed order, so color1 is 2131296495, color10
     * is 2131296496 and color2 is 2131296501. Computing colorN as color1 plus N minus 1 gives
     * wrong ids; code that needs the Nth colour must list the fields explicitly.
     */
    public static int color1 = 2131296495;
    public static int color10 = 2131296496;
    public static int color11 = 2131296497;
    public static int color12 = 2131296498;
    public static int color13 = 2131296499;
    public static int color14 = 2131296500;
    public static int color2 = 2131296501;
    public static int color3 = 2131296502;
    public static int color4 = 2131296503;
    public static int color5 = 2131296504;
    public static int color6 = 2131296505;
    public static int color7 = 2131296506;
    public static int color8 = 2131296507;
    public static int color9 = 2131296508;
    public static int colorBox = 2131296509;
    public static int colorBoxScrollView = 2131296510;
    public static int colors_layout = 2131296511;
    public static int compress = 2131296514;
    public static int compressBtn = 2131296515;
    public static int confirm = 2131296516;
    public static int confirmBtn = 2131296517;
    public static int confirmEditText = 2131296518;
    public static int confirmInput = 2131296519;
    public static int constraint_layout = 2131296522;
    public static int container = 2131296524;
    public static int container_pages = 2131296525;
    public static int content = 2131296526;
    public static int contentBox = 2131296527;
    public static int continueBtn = 2131296530;
    public static int continueBtnBox = 2131296531;
    public static int continueText = 2131296532;
    public static int contrast_layout = 2131296534;
    public static int convert = 2131296535;
    public static int copy = 2131296537;
    public static int counter = 2131296539;
    public static int counter_layout = 2131296540;
    public static int cover = 2131296542;
    public static int coverBox = 2131296543;
    public static int coverImg = 2131296544;
    public static int createFolder = 2131296546;
    public static int cta = 2131296547;
    public static int dark = 2131296552;
    public static int delete = 2131296558;
    public static int delete_button = 2131296559;
    public static int description = 2131296562;
    public static int detectText = 2131296568;
    public static int dir_recycler = 2131296571;
    public static int divider = 2131296578;
    public static int done = 2131296579;
    public static int easyToUseBox = 2131296595;
    public static int edit = 2131296597;
    public static int editText = 2131296598;
    public static int email = 2131296602;
    public static int empty_pager = 2131296604;
    public static int end_layout = 2131296607;
    public static int exit_native = 2131296613;
    public static int export = 2131296616;
    public static int extractText = 2131296617;
    public static int fabBtn = 2131296618;
    public static int fabLayout = 2131296619;
    public static int fabMenuLayout = 2131296620;
    public static int fab_share = 2131296621;
    public static int fakeScanAvailableFrame = 2131296623;
    public static int feedback = 2131296624;
    public static int fileCount = 2131296625;
    public static int files = 2131296626;
    /**
     * The filter ids come as parallel sets across this file: a filter view (filterBW1, filterBW2,
     * filterClean, filterCleanBW, filterContrast, filterEnhanced, filterGray, filterOriginal,
     * filterSuper), a filter_*_container id and a selectedFrame* id. The sets do not line up by
     * offset, and the names differ between sets: filterBW1 pairs in name with filter_bw_container
     * and selectedFrameBW1, and filterOriginal with selectedFrameOrigin. Adding a filter means
     * adding one id in each set and keeping any mapping between them in step.
     */
    public static int filterBW1 = 2131296634;
    public static int filterBW2 = 2131296635;
    public static int filterClean = 2131296636;
    public static int filterCleanBW = 2131296637;
    public static int filterContainer = 2131296638;
    public static int filterContrast = 2131296639;
    public static int filterEnhanced = 2131296640;
    public static int filterFrame = 2131296641;
    public static int filterGray = 2131296642;
    public static int filterOriginal = 2131296643;
    public static int filterScroll = 2131296644;
    public static int filterSuper = 2131296645;
    public static int filterSwitch = 2131296646;
    public static int filterTxt = 2131296647;
    /**
     * filter_apply_all sorts into the middle of the filter block but belongs to none of its
     * parallel sets. Code that loops over the filter ids by position must skip it.
     */
    public static int filter_apply_all = 2131296648;
    /**
     * The containers sort by their snake_case spelling, so their order, starting with bw2 before
     * bw, does not match the order of the camelCase filter ids above. Pair them by name, not by
     * position in the list.
     */
    public static int filter_bw2_container = 2131296649;
    public static int filter_bw_container = 2131296650;
    public static int filter_clean_bw_container = 2131296651;
    public static int filter_clean_container = 2131296652;
    public static int filter_contrast_container = 2131296653;
    public static int filter_enhanced_container = 2131296654;
    public static int filter_gray_container = 2131296655;
    public static int filter_original_container = 2131296656;
    public static int filter_super_container = 2131296657;
    public static int flashModeBtn = 2131296664;
    public static int flyImage = 2131296667;
    public static int folderName = 2131296668;
    public static int footer_label = 2131296669;
    public static int footer_layout = 2131296670;
    public static int fragmentContainer = 2131296672;
    public static int gallery = 2131296677;
    public static int glareFrame = 2131296680;
    /**
     * guideline and guideline2 are adjacent values with no numeric link beyond sort order, like
     * back_frame and back_frame1.
     */
    public static int greedBtn = 2131296685;
    public static int guideline = 2131296689;
    public static int guideline2 = 2131296690;
    public static int header_layout = 2131296691;
    public static int header_text = 2131296692;
    public static int home = 2131296699;
    public static int ib_create_photo = 2131296704;
    public static int icon = 2131296705;
    public static int iconBox = 2131296706;
    public static int icon_next = 2131296709;
    public static int icon_preview = 2131296711;
    public static int icons_layout = 2131296712;
    public static int id_view = 2131296713;
    public static int image = 2131296717;
    public static int imageFrame = 2131296718;
    public static int imagePosition = 2131296719;
    public static int imagePositionNum = 2131296720;
    public static int imageView = 2131296721;
    public static int image_container = 2131296722;
    public static int image_count = 2131296723;
    public static int image_detect = 2131296724;
    public static int image_grid = 2131296725;
    public static int image_preview = 2131296726;
    public static int image_smile = 2131296727;
    /**
     * imagesRecycler (2131296728) and images_recycler (2131296729) differ only in style of
     * spelling, yet each is its own id. The one that finds a view is whichever the inflated layout
     * declares.
     */
    public static int imagesRecycler = 2131296728;
    public static int images_recycler = 2131296729;
    public static int img = 2131296730;
    public static int imgBox = 2131296731;
    public static int img_item_box = 2131296732;
    public static int importPdf = 2131296734;
    public static int info_container = 2131296740;
    public static int input = 2131296741;
    public static int item = 2131296749;
    public static int itemDate = 2131296750;
    public static int itemIcon = 2131296751;
    public static int itemTitle = 2131296752;
    public static int item_delete = 2131296753;
    public static int item_flash = 2131296754;
    public static int item_grid = 2131296755;
    public static int item_more = 2131296756;
    public static int item_pdf = 2131296757;
    public static int item_premium = 2131296758;
    public static int item_save = 2131296759;
    public static int item_search = 2131296760;
    public static int item_share = 2131296761;
    public static int item_sort = 2131296762;
    public static int itp = 2131296764;
    public static int ivOptions = 2131296765;
    public static int ivPreview = 2131296766;
    public static int lang = 2131296770;
    public static int langArrow = 2131296771;
    public static int langSelect = 2131296772;
    public static int langTextView = 2131296773;
    /**
     * levelHigh and levelMedium each head five ids with the same suffixes: Desc, Name, Progress
     * and Size, plus the bare name. Within each group the suffix order is the same, so
     * levelHighDesc is levelHigh plus one and levelMediumDesc is levelMedium plus one. Nothing in
     * the types enforces this, so code should still use the named fields.
     */
    public static int levelHigh = 2131296779;
    public static int levelHighDesc = 2131296780;
    public static int levelHighName = 2131296781;
    public static int levelHighProgress = 2131296782;
    public static int levelHighSize = 2131296783;
    public static int levelMedium = 2131296784;
    public static int levelMediumDesc = 2131296785;
    public static int levelMediumName = 2131296786;
    public static int levelMediumProgress = 2131296787;
    public static int levelMediumSize = 2131296788;
    public static int light = 2131296789;
    public static int linear_layout_next = 2131296793;
    public static int list_icon = 2131296795;
    public static int logo_img = 2131296798;
    public static int main_toolbar = 2131296801;
    public static int media_view = 2131296828;
    public static int mergePdf = 2131296829;
    public static int mode = 2131296833;
    public static int mode_progress_bar = 2131296834;
    public static int mode_seconds_progress = 2131296835;
    public static int mode_take_checkbox = 2131296836;
    public static int moreTools = 2131296844;
    public static int moveTo = 2131296846;
    public static int multiPageModeBox = 2131296870;
    public static int name = 2131296872;
    public static int nativeFrame = 2131296873;
    public static int native_ad_view = 2131296874;
    public static int negativeBtn = 2131296882;
    public static int newToolRequest = 2131296886;
    public static int next_button = 2131296887;
    public static int no = 2131296888;
    public static int noEasyBtn = 2131296889;
    public static int noFound = 2131296890;
    public static int noPayment = 2131296891;
    public static int no_filter_icon = 2131296894;
    public static int no_filter_layout = 2131296895;
    public static int no_filter_text = 2131296896;
    public static int ocrAgain = 2131296904;
    public static int ocr_edit_text = 2131296905;
    public static int open = 2131296912;
    public static int openCVImageView = 2131296913;
    public static int orientation_layout = 2131296928;
    public static int originSize = 2131296929;
    /**
     * The page ids include several near-identical names: pageNum, pageNumber and page_number
     * (2131296941 to 2131296943), plus pageCount (2131296938) and pages_count (2131296948). Each
     * is a different value, so renaming one in a layout requires updating only the field with
     * exactly that name here.
     */
    public static int page = 2131296937;
    public static int pageCount = 2131296938;
    public static int pageFrame = 2131296939;
    public static int pageLabel = 2131296940;
    public static int pageNum = 2131296941;
    public static int pageNumber = 2131296942;
    public static int page_number = 2131296943;
    public static int pages = 2131296944;
    public static int pagesBox = 2131296945;
    public static int pagesControlBox = 2131296946;
    public static int pagesRecycler = 2131296947;
    public static int pages_count = 2131296948;
    public static int passport_view = 2131296954;
    public static int passwordEditText = 2131296955;
    public static int passwordInput = 2131296956;
    public static int path = 2131296958;
    public static int pdfReader = 2131296960;
    public static int pdfViewToolbar = 2131296961;
    public static int pdfViewer = 2131296962;
    public static int pdf_view = 2131296963;
    public static int percents = 2131296966;
    public static int ph = 2131296968;
    public static int phoneFrame = 2131296969;
    public static int photo = 2131296970;
    public static int photoMode = 2131296971;
    public static int placeShimmer = 2131296974;
    /**
     * Five pointer colours here use literals (black, blue, green, orange, red, 2131296975 to
     * 2131296979). The remaining two, cyan-named and white, are assigned from the generated R.id
     * class at the end of the file, so the pointer ids come from two sources.
     */
    public static int pointer_black = 2131296975;
    public static int pointer_blue = 2131296976;
    public static int pointer_green = 2131296977;
    public static int pointer_orange = 2131296978;
    public static int pointer_red = 2131296979;
    public static int police = 2131296980;
    public static int polygon_view = 2131296981;
    public static int positiveBtn = 2131296984;
    public static int premIc = 2131296989;
    public static int premSubtitle = 2131296990;
    public static int premText = 2131296991;
    public static int premTextBox = 2131296992;
    public static int premTitle = 2131296993;
    public static int premium = 2131296994;
    public static int preview = 2131296996;
    public static int previewBox = 2131296997;
    public static int previewFrame = 2131296998;
    public static int price = 2131296999;
    public static int priceText = 2131297000;
    public static int primary = 2131297001;
    public static int privacy = 2131297002;
    public static int privacy_imitation = 2131297003;
    public static int process = 2131297004;
    public static int productBox = 2131297005;
    public static int progress = 2131297006;
    public static int progressBar = 2131297007;
    public static int progressIndicator = 2131297008;
    public static int progress_text = 2131297011;
    public static int qrCode = 2131297012;
    public static int quickTool = 2131297013;
    public static int radio = 2131297015;
    /**
     * radioGroup (2131297016) and radio_group (2131297019) are distinct; the three ids between
     * them, radio_buy_month, radio_buy_year and radio_group itself, sort between the two
     * spellings.
     */
    public static int radioGroup = 2131297016;
    public static int radio_buy_month = 2131297017;
    public static int radio_buy_year = 2131297018;
    public static int radio_group = 2131297019;
    public static int rateBox = 2131297021;
    public static int rateContainer = 2131297022;
    public static int rating_bar = 2131297023;
    public static int recentScan = 2131297025;
    /**
     * recycler and recyclerView are consecutive but unrelated ids. Holding one where the other is
     * expected yields a null lookup rather than a compile error, because both are plain ints.
     */
    public static int recycler = 2131297028;
    public static int recyclerView = 2131297029;
    public static int removeWaterMarkText = 2131297031;
    public static int removeWatermarkSwitch = 2131297032;
    public static int remove_watermark_box = 2131297033;
    public static int rename = 2131297034;
    public static int reset_dots_button = 2131297036;
    public static int rippleView = 2131297045;
    public static int rotate_left_button = 2131297046;
    public static int rotate_right_Button = 2131297047;
    public static int save = 2131297054;
    public static int savePercent = 2131297055;
    public static int save_button = 2131297056;
    public static int scanAvailableFrame = 2131297061;
    public static int scanFrame = 2131297062;
    public static int scanID = 2131297063;
    public static int scanLine = 2131297064;
    public static int scanResult = 2131297065;
    public static int search_field = 2131297077;
    public static int secondary = 2131297083;
    public static int seek_bar_brightness = 2131297084;
    public static int seek_bar_contrast = 2131297085;
    public static int selectLevelTitle = 2131297088;
    /**
     * The selectedFrame set uses Origin where the filter set uses Original, so matching by shared
     * name fragment fails for that one entry. An explicit mapping is required.
     */
    public static int selectedFrameBW1 = 2131297091;
    public static int selectedFrameBW2 = 2131297092;
    public static int selectedFrameClean = 2131297093;
    public static int selectedFrameCleanBW = 2131297094;
    public static int selectedFrameContrast = 2131297095;
    public static int selectedFrameEnhanced = 2131297096;
    public static int selectedFrameGray = 2131297097;
    public static int selectedFrameOrigin = 2131297098;
    public static int selectedFrameSuper = 2131297099;
    public static int sensorViewBtn = 2131297101;
    public static int setPassBtn = 2131297103;
    public static int settings = 2131297104;
    public static int share = 2131297105;
    public static int shutterSwitch = 2131297113;
    public static int shutterTxt = 2131297114;
    public static int sideText = 2131297115;
    public static int sign = 2131297116;
    public static int sign_layout = 2131297117;
    public static int sign_preview = 2131297118;
    public static int sign_recycler_view = 2131297119;
    public static int signature_appender = 2131297120;
    public static int signature_pad = 2131297121;
    public static int size = 2131297124;
    public static int sizeSlider = 2131297125;
    public static int slider = 2131297129;
    public static int smileBox = 2131297130;
    public static int smileCenterGuide = 2131297131;
    public static int source_frame = 2131297136;
    public static int splashRoot = 2131297141;
    public static int splitPdf = 2131297143;
    /**
     * subTitle and subtitle sort apart because uppercase T comes before lowercase letters, with
     * submit falling between them at 2131297165.
     */
    public static int subTitle = 2131297163;
    public static int submit = 2131297165;
    public static int subtitle = 2131297167;
    public static int system = 2131297170;
    public static int tabBox = 2131297171;
    public static int tab_layout = 2131297173;
    public static int termBox = 2131297189;
    public static int terms = 2131297190;
    /**
     * text, textview and titleText are three unrelated ids. The word text inside a name says
     * nothing about which view class the id is attached to.
     */
    public static int text = 2131297191;
    public static int textProgress = 2131297194;
    public static int text_comment = 2131297199;
    public static int text_header = 2131297200;
    public static int textview = 2131297210;
    public static int thanksBox = 2131297211;
    public static int theme = 2131297212;
    public static int themeArrow = 2131297213;
    public static int themeTxt = 2131297214;
    public static int tiltSensor = 2131297215;
    public static int tiltSwitch = 2131297216;
    public static int tiltTxt = 2131297217;
    public static int tilt_sensor_view = 2131297218;
    /**
     * The title* block groups names by prefix only. titleEditTools is 2131297226 while
     * titleConvertTools is 2131297224, so the value 2131297225 is not declared here, and code must
     * not assume the block is gap-free.
     */
    public static int title = 2131297220;
    public static int titleColor = 2131297221;
    public static int titleCompress = 2131297222;
    public static int titleConvert = 2131297223;
    public static int titleConvertTools = 2131297224;
    public static int titleEditTools = 2131297226;
    public static int titleImportPdf = 2131297227;
    public static int titleImportTools = 2131297228;
    public static int titleItp = 2131297229;
    public static int titleQr = 2131297230;
    public static int titleScanId = 2131297231;
    public static int titleScanTools = 2131297232;
    public static int titleSize = 2131297233;
    public static int titleText = 2131297234;
    public static int titleTransparency = 2131297235;
    public static int titleWatermark = 2131297236;
    public static int tlAngle = 2131297238;
    /**
     * toolbar, toolbarBtn and toolbar_title sort together because the bare name comes first, then
     * uppercase B, then the underscore. Their values follow that order.
     */
    public static int toolbar = 2131297240;
    public static int toolbarBtn = 2131297241;
    public static int toolbar_title = 2131297242;
    public static int tools = 2131297243;
    public static int topBar = 2131297245;
    public static int topFrame = 2131297246;
    public static int topTargetFrame = 2131297248;
    public static int trAngle = 2131297252;
    public static int transparency = 2131297263;
    public static int transparencySlider = 2131297264;
    public static int trialSwitch = 2131297265;
    public static int trialSwitchBox = 2131297266;
    public static int trialSwitchTitle = 2131297267;
    /**
     * trialText (2131297268) and trial_text (2131297269) are separate ids one apart. A lookup with
     * the wrong one returns null in a layout that declares only the other.
     */
    public static int trialText = 2131297268;
    public static int trial_text = 2131297269;
    public static int tvCounter = 2131297271;
    public static int tvFileDate = 2131297272;
    public static int tvFileName = 2131297273;
    public static int tvMultiplePages = 2131297274;
    public static int txt_input = 2131297275;
    public static int txt_input_layout = 2131297276;
    public static int txt_quality = 2131297277;
    public static int version = 2131297283;
    public static int view = 2131297286;
    public static int viewPager = 2131297287;
    public static int warnText = 2131297297;
    public static int watermark = 2131297298;
    /**
     * yes and yesEasyBtn close the literal block with the largest literal values. Any new literal
     * id belongs at its sorted position rather than appended here, to keep the ascending order
     * that the rest of the file follows.
     */
    public static int yes = 2131297311;
    public static int yesEasyBtn = 2131297312;
    /**
     * Unlike every field above, the value comes from a field of the application's generated R.id
     * class rather than a literal. The assignment runs once, when ViewIds is first initialized,
     * and copies the number then; later reads of pointer_cian see that copy, or whatever some code
     * assigns to it afterwards.
     */
    public static int pointer_cian = org.lanriza.pdf.scanner.document.scan.R.id.pointer_cian;
    /**
     * pointer_white is the second and last field filled from R.id, so together with pointer_cian
     * it follows the generated ids. The five literal pointer ids above do not: if the generated
     * numbering shifts, these two move with it and the others keep their written values.
     */
    public static int pointer_white = org.lanriza.pdf.scanner.document.scan.R.id.pointer_white;
}
