/*
 * Holds a fixed table of property names, each mapped to its own int id, numbered 0 to 48 in steps
 * of one with no gaps or repeats, so a property can be passed around as an int instead of a name.
 */
package com.megvii.bus;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant that
 * Java copies into any code using it; renumbering one means recompiling all such code.
 */
public class BR {
  /**
   * _all takes 0, the lowest id; with 49 constants, the highest id is 48.
   */
  public static final int _all = 0;

  public static final int UCoinLeft = 1;

  public static final int book = 2;

  public static final int commentCnt = 3;

  public static final int credit = 4;

  public static final int group = 5;

  public static final int groupCreateVM = 6;

  public static final int groupListVM = 7;

  public static final int groupMainViewMain = 8;

  public static final int groupMainViewModel = 9;

  public static final int groupVo = 10;

  public static final int iBleOpen = 11;

  public static final int iShortCutOpenDoor = 12;

  public static final int icon = 13;

  public static final int isBluetooth = 14;

  public static final int isEmpty = 15;

  public static final int isFollowed = 16;

  public static final int isLiked = 17;

  public static final int item = 18;

  public static final int likeCnt = 19;

  public static final int likedCnt = 20;

  public static final int medal = 21;

  public static final int music = 22;

  public static final int myMedal = 23;

  public static final int myUCoinData = 24;

  public static final int name = 25;

  public static final int number = 26;

  public static final int personalViewModel = 27;

  public static final int refundDetail = 28;

  public static final int reply = 29;

  public static final int roomReserveVo = 30;

  public static final int shareCnt = 31;

  public static final int showDivider = 32;

  public static final int stationInfoVo = 33;

  public static final int subject = 34;

  public static final int tip = 35;

  public static final int title = 36;

  public static final int titleText = 37;

  public static final int type = 38;

  public static final int user = 39;

  public static final int userData = 40;

  public static final int userVo = 41;

  public static final int videoReplyListViewMode = 42;

  public static final int videoShowItemViewMode = 43;

  public static final int videoShowMainViewMode = 44;

  public static final int videoVo = 45;

  public static final int view = 46;

  /**
   * viewModel (47) and viewmodel (48) differ only in case; Java names are case-sensitive, so they
   * are two properties with distinct ids.
   */
  public static final int viewModel = 47;

  public static final int viewmodel = 48;
}
