/*
 * Gathers the codes the map code passes around: gesture types and states, render stages,
 * view-parameter indexes, engine parameter names, data kinds, view modes and states, and content
 * bit flags. Every field is a static final constant, so javac copies its value into each class
 * that reads it; after changing a value, recompile those classes too. The same numbers recur
 * across sets, so a value means something only together with the set it came from.
 */
package com.autonavi.ae.gmap.utils;

public class GLMapStaticValue {
	
	/**
	 * Gesture types take 0x01 to 0x0A, each once, but are declared out of order and mixed in with
	 * the gesture states. Values 0x01 to 0x06 are also gesture states, so keep types and states in
	 * separate variables.
	 */
	public static final int EAMapGestureTypeLongPress = 0x07;

	public static final int EAMapGestureTypeCameraHeader = 0x06;
	
	public static final int EAMapGestureStateCancelled = 0x04;
	public static final int EAMapGestureStateFailed = 0x05;
	public static final int EAMapGestureTypeTapZoomIn = 0x01;
	
	public static final int EAMapGestureTypeTapZoomOut = 0x02;
	public static final int EAMapGestureTypeComposed = 0x0A;
	public static final int EAMapGestureTypeMove = 0x03;
	public static final int EAMapGestureTypePinchZoom = 0x04;
	public static final int EAMapGestureTypeRotation = 0x05;
	
    /**
     * One index set shared with IS_3D_MAP_MODE, IS_LOCK_ROTATE, CENTER_X through MAP_ANGLE and
     * IS_SHOW_BUILDTEXTURE below. Together they cover 1 to 20, so check both blocks before taking
     * a number.
     */
    public static final int IS_NORMAL_TRAFFIC = 2;
    
    public static final int ALLOW_CAMERA_HEAD_CHANGE = 3;
    
    public static final int SINGLE_FINGER_ZOOM = 4;
    
    public static final int NEED_CANCEL_SINGLE_TAP = 5;
    
    public static final int MAPVIEW_LEFT = 13;
    
    public static final int MAPVIEW_TOP = 14;
    
    public static final int HAS_USER_SET_LEFTTOP = 15; 
               
    public static final int IS_TRAFFIC_ON = 16;
               
    public static final int ENABLE_CLEAR_FOCUS = 17;
    
    public static final int IS_SHOW_BUILD_MODEL = 18;
    
    public static final int TEXTURE_BOARD_ICON = 19;
    
    public static final int IS_LOCK_HOVER = 20;
    
    
	/**
	 * Gesture states run from 0x00 to 0x06 with no gaps, counting this block together with
	 * Cancelled and Failed above.
	 */
	public static final int EAMapGestureStatePossible = 0x00;
	
	public static final int EAMapGestureStateBegan = 0x01;
	public static final int EAMapGestureStateChanged = 0x02;
	public static final int EAMapGestureStateEnded = 0x03;
	public static final int EAMapGestureStateRecognized = 0x06;
	
	public static final int EAMapGestureTypeSingleTap = 0x08;
	
	public static final int EAMapGestureTypeSingleZoom = 0x09;

	/**
	 * Render stages 0 through 5 ascend in the order the names are listed. The later codes 6, 7,
	 * 11, 999 and 10000 leave gaps, so numeric comparisons between stages cannot assume a
	 * continuous range.
	 */
	public static final int MAPRENDER_ENTER = 0;
	
	public static final int MAPRENDER_BASEMAPBEGIN = 1;
	
	public static final int MAPRENDER_BUILDINGBEGIN = 2;
	public static final int MAPRENDER_LABELSBEGIN = 3;
	public static final int MAPRENDER_LABELSEND = 4;
	public static final int MAPRENDER_RENDEROVER = 5;

	
	public static final int MAPRENDER_NOMORENEEDRENDER = 6;
	
	public static final int MAPRENDER_ORTHOPROJECTION = 7;
	
	public static final int MAPRENDER_GRID_CAN_FILL = 11;
	
	public static final int MAPRENDER_CAN_STOP_AND_FULLSCREEN_RENDEROVER = 999;
    /**
     * This value, 10000, is distinct from AM_CALLBACK_NEED_NEXTFRAME, which is 10002, although the
     * names are close.
     */
    public static final int MAPRENDER_NEED_NEXTFRAME = 10000;

	public static final int CENTER_X = 7;
	public static final int CENTER_Y = 8;
	public static final int MAP_LEVEL = 10;
	
	public static final int MAP_ANGLE = 11;
                          
	public static final int CAMER_ANGLE = 9;
	
	public static final int IS_3D_MAP_MODE = 1;
	
	public static final int IS_LOCK_ROTATE = 6;
	
	public static final int IS_SHOW_BUILDTEXTURE = 12;
	/**
	 * View message codes 0 to 4 reuse numbers that are also render stages and data kinds, so a
	 * handler needs to know which set a value came from.
	 */
	public static final int AMAPVIEW_MSG_GESTURE_MOVE = 0;
	public static final int AMAPVIEW_MSG_GESTURE_SCALE= 1;
	
	public static final int AMAPVIEW_MSG_GESTURE_ROTATE = 2;
	
	public static final int AMAPVIEW_MSG_GESTURE_TILT = 3;
	
	public static final int AMAPVIEW_MSG_NAVIOVERLAY_STATE = 4;
	
	public static final int AMAP_TEXTUREDATATYPE_PNG = 0;
	
	public static final int AMAP_TEXTUREDATATYPE_JPG = 1;
	
	/**
	 * Parameter names fall into value ranges: 1001 to 1029, 1900, 2010 to 2702, 3001 to 3003,
	 * 4001, 5001 and 5101. They are declared out of order. No two currently share a value, and
	 * numbers such as 1025 and 2011 are free, so search the whole block before adding one.
	 */
	public static final int AM_PARAMETERNAME_VBO_ENABLE = 1001;
	
	public static final int AM_PARAMETERNAME_RASTER_ENABLE = 1011;
	
	public static final int AM_PARAMETERNAME_PROCESS_BUILDING = 1021;
	public static final int AM_PARAMETERNAME_PROCESS_3DOBJECT = 1022;
	public static final int AM_PARAMETERNAME_PROCESS_ROADARROW = 1023;
	public static final int AM_PARAMETERNAME_PROCESS_LABEL = 1024;
	
	public static final int AM_PARAMETERNAME_PROCESS_INDOOR = 1026;
	
	public static final int AM_PARAMETERNAME_PROCESS_GUIDE = 1027;
	
	public static final int AM_PARAMETERNAME_SCENIC_WIDGET_FILTER_INDEX = 1028;
	
	public static final int AM_PARAMETERNAME_SCENIC_WIDGET_ICON_CONTER = 1029;

	public static final int AM_PARAMETERNAME_HALF_LEVEL_ZOOM = 4001;
	public static final int AM_PARAMETERNAME_NETWORK = 5001;
	public static final int AM_PARAMETERNAME_MAPMODESTATE = 2013;
	
	public static final int AM_PARAMETERNAME_TRAFFIC = 2010;
	
	public static final int AM_PARAMETERNAME_SETISSTIMAP = 2012;
	
	
	public static final int AM_PARAMETERNAME_RESTORED_MAPMODESTATE = 2053;
	
	public static final int AM_PARAMETERNAME_FORCE_NAVI_LABEL = 1900;

	public static final int AM_PARAMETERNAME_SHOW_POI_FILTER = 5101;
		
	public static final int AM_PARAMETERNAME_MAXFPS = 2301;
	
	public static final int AM_PARAMETERNAME_NIGHT = 2401;
	public static final int AM_PARAMETERNAME_ON_OFF_ASYN_TASK = 2501;
	
	public static final int AM_PARAMETERNAME_ON_OFF_DBLITE = 2601;

	public static final int AM_PARAMETERNAME_CACHE = 2602;

	
	
	public static final int AM_PARAMETERNAME_SETTRAFFICTEXTURE = 2033;
	
	public static final int AM_PARAMETERNAME_SHOW_BUILDING_TEXTURE = 2034;
	
	public static final int AM_PARAMETERNAME_SHOW_BUILDING_NORMAL = 2016;
	
	public static final int AM_PARAMETERNAME_SHOW_BUILDING_MARK = 2017;
	
	public static final int AM_PARAMETERNAME_SHOW_BUILDING_POI = 2018;
	
	public static final int AM_PARAMETERNAME_CLEAR_INDOORBUILDING_DATA = 2019;
	
	public static final int AM_PARAMETERNAME_SHOW_OPENLAYER = 2020;
	
	public static final int AM_PARAMETERNAME_TEXTURE_ICON_INFO = 2021;
	
	public static final int AM_PARAMETERNAME_CLEAN_SELECTED_SUBWAY = 2014;
	
	public static final int AM_PARAMETERNAME_MAP_HEAT = 2015;

	public static final int AM_PARAMETERNAME_MAP_TEXTSCALE = 2052;

	public static final int AM_PARAMETERNAME_MAP_VALUE = 2051;
	
	public static final int AM_PARAMETERNAME_SHOW_OPTION = 2701;
	
	public static final int AM_PARAMETERNAME_SHOW_CONTENT = 2702;
	public static final int AM_PARAMETERNAME_PROCESS_REALCITY = 3001;
	
	public static final int AM_PARAMETERNAME_REALCITY_3DLINEVALID = 3002;
	
	public static final int AM_PARAMETERNAME_REALCITY_ANIMATE = 3003;
	/**
	 * Data kinds cover 0 to 13, 15 and 101, and no constant here holds 14. Note that 10 and 11 are
	 * declared before 0.
	 */
	public static final int AM_DATA_INDOOR = 10;
	public static final int AM_DATA_GUIDE = 11;
	public static final int AM_DATA_ROADMAP = 0;
	public static final int AM_DATA_GEO_BUILDING = 1;
	public static final int AM_DATA_BMP_BASEMAP = 2;
	public static final int AM_DATA_SATELLITE = 3;
	public static final int AM_DATA_VEC_TMC = 4;
	public static final int AM_DATA_SCREEN = 5;
	public static final int AM_DATA_MODEL = 6;
	public static final int AM_DATA_STANDARD = 7;
	public static final int AM_DATA_POI = 8;
	public static final int AM_DATA_VERSION = 9;
	
	public static final int AM_DATA_MAPHEAT = 12;
       
    public static final int AM_DATA_OPENLAYER= 13;
	
	public static final int AM_DATA_GEOMETRY = 15;
	
	public static final int AM_DATA_SCENIC_WIDGET = 101;
	
	public static final int AM_CALLBACK_CHANGEMAPLOGO = 10001;
	public static final int AM_CALLBACK_NEED_NEXTFRAME = 10002;
	public static final int MAPVIEW_MODE_NORAML = 0;
	public static final int MAPVIEW_MODE_SATELLITE = 1;	
	public static final int MAPVIEW_MODE_BUS = 2;
	
	/**
	 * Both packer dimensions are powers of two, 2^9 by 2^10.
	 */
	public static final int DEFAULT_RECTPACKER_WIDTH = 512;
	public static final int DEFAULT_RECTPACKER_HEIGHT = 1024;
	
	
	/**
	 * These float level bounds span 3 to 20. MAX_ZOOM and MIN_ZOOM at the end span 3 to 19, so the
	 * two pairs are not interchangeable in range checks.
	 */
	public static final float DEFAULT_MAXLEVEL = 20.f;
	public static final float DEFAULT_MINLEVEL = 3.f;
	
	/**
	 * Because this is a constant false, an if statement guarded by it has a compile-time constant
	 * condition, and javac leaves its body out of the classes that read it.
	 */
	public static final boolean USE_SCALE_ROATE_INTERIAL_GESTURE = false;
	
	public static final int MARKER_VERTEX_BUFFER_OBJECT_STRIDE = 36;
	
	public static final int MAPVIEW_TIME_DAY = 0;
	public static final int MAPVIEW_TIME_NIGHT = 1;
	public static final int MAPVIEW_STATE_NORMAL = 0;
	public static final int MAPVIEW_STATE_PREVIEW_CAR = 1;
	public static final int MAPVIEW_STATE_PREVIEW_BUS = 2;
	public static final int MAPVIEW_STATE_PREVIEW_FOOT = 3;
	public static final int MAPVIEW_STATE_NAVI_CAR = 4;
	public static final int MAPVIEW_STATE_NAVI_BUS = 5;
	public static final int MAPVIEW_STATE_NAVI_FOOT = 6;
	/**
	 * States 0 to 10 are all taken. The camera states are declared in the order 9, 8, 7, 10.
	 */
	public static final int MAPVIEW_STATE_CAMERA_FESTIVAL_SKIN = 9;
	public static final int MAPVIEW_STATE_CAMERA_OPENLAYER = 8;
	public static final int MAPVIEW_STATE_CAMERA_PHOTO = 7;
	public static final int MAPVIEW_STATE_CAMERA_SEARCH = 10;
	 /**
	  * Content flags are distinct single bits 0 to 11, so they can be combined with OR and tested
	  * with AND; road, building and POI give 1 + 2 + 32 = 35. SHOW_ALL is -1, which has every bit
	  * set in two's complement, so an AND test against it succeeds for any flag, including bits
	  * above 11.
	  */
	 public static final int AN_MAP_CONTENT_SHOW_OPENLAYER= (1 << 7);
	public static final int AN_MAP_CONTENT_SHOW_TMC= (1 << 3);
	public static final int AN_MAP_CONTENT_SHOW_SATELLITE= (1 << 2);
	public static final int AN_MAP_CONTENT_SHOW_REGION = (1 << 4);
	public static final int AN_MAP_CONTENT_SHOW_ROAD = (1 << 0);
	public static final int AN_MAP_CONTENT_SHOW_BUILDING = (1 << 1);
	public static final int AN_MAP_CONTENT_SHOW_POI = (1 << 5);
	public static final int AN_MAP_CONTENT_SHOW_INDOOR = (1 << 6);
	public static final int AN_MAP_CONTENT_SHOW_GUIDE = (1 << 8);
	public static final int AN_MAP_CONTENT_SHOW_HEAT = (1 << 9);
	public static final int AN_MAP_CONTENT_SHOW_REALCITY = (1 << 10);
	public static final int AN_MAP_CONTENT_SHOW_VECTORMODEL = (1 << 11);
	public static final int AN_MAP_CONTENT_SHOW_ALL = -1;
	public final static int MAX_CAMERA_HEADER_DEGREE = 65;
	public final static int MAX_FARCLIPANGLE_CAMERAHEADERANGLE = 40;

	public final static int ANIMATION_NORMAL_TIME = 500;
	public final static int ANIMATION_FLUENT_TIME = 800;
	
	public final static int MAX_ZOOM = 19;
	public final static int MIN_ZOOM = 3; 
}
