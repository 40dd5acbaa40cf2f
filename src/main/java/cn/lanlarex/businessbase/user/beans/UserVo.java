/*
 * Models the signed-in user's profile as an Android Parcelable bean that is also stored as JSON in
 * local preferences. The static get and save methods move the whole object through SPUtils as a
 * single Gson string under one fixed key. The Parcel constructor and writeToParcel handle
 * in-process transfer, and both walk the same fields in the same order. A few derived getters pick
 * display values from the raw fields: a name that falls back to the mobile number, and the first
 * entry of the workstage or duty lists. Equality and hashing use the id when it is non-zero and
 * fall back to the mobile number otherwise.
 */
package cn.lanlarex.businessbase.user.beans;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.SPUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The object has two storage formats that must be kept in step by hand: Gson JSON for preferences,
 * keyed by field name, and a positional Parcel stream. Adding, removing or renaming a field means
 * updating the Parcel constructor and writeToParcel at the same position, and accepting that a
 * renamed field no longer reads its old JSON key.
 */
public class UserVo implements Parcelable {
    /**
     * 本地存储用户信息所用的键
     */
    public static String getUserInfo() {
        // The same constant is passed for both name arguments of SPUtils.get and SPUtils.put, so
        // get and save always address the same stored entry.
        return "USER_INFO";
    }

    /**
     * 获取存储UserVo对象
     *
     * @param context 上下文
     * @return 用户信息对象
     */
    public static UserVo get(Context context) {
        // The default "" is returned when nothing has been saved yet, and the cast to String holds
        // only while save is the sole writer of this key.
        String userJson = (String) SPUtils.get(context, UserVo.getUserInfo(), UserVo.getUserInfo(), "");
        // When nothing is stored, the input is the empty default, and Gson yields null for an
        // empty document, so callers must handle a null user. When JSON is present, the no-arg
        // constructor runs first, so keys missing from the JSON keep their field initializers,
        // such as nationalCode "86" or groupIdentity 3.
        return GsonUtils.getGson().fromJson(userJson, UserVo.class);
    }

    /**
     * 保存UserVo对象
     *
     * @param context 上下文
     * @param user    用户信息对象
     */
    public static void save(Context context, UserVo user) {
        // The whole object is serialized, including every list and both token fields, and the
        // result overwrites the previous entry. A plain Gson omits null fields, so a field saved
        // as null comes back on get with its initializer value rather than null.
        SPUtils.put(context, UserVo.getUserInfo(), UserVo.getUserInfo(), new Gson().toJson(user));
    }

    /**
     * An empty realname, whether null or "", routes the mobile number through
     * MentionHelper.hideMobile. For example, realname "" with mobile "13800000000" returns
     * hideMobile's result, while realname "Li" returns "Li" unchanged.
     */
    public String getUserName() {
        if (TextUtils.isEmpty(getRealname())) {
            return MentionHelper.hideMobile(getMobile());
        } else {
            return getRealname();
        }
    }

    /**
     * Uses the same fallback rule as getUserName, but returns the mobile number unaltered, so it
     * can return null when both realname and mobile are null.
     */
    public String getUserNameVisible() {
        if (TextUtils.isEmpty(getRealname())) {
            return getMobile();
        } else {
            return getRealname();
        }
    }

    /**
     * equals and hashCode treat 0 as "no id": two users are matched by id only when it is
     * non-zero.
     */
    private int id;
    private String username;
    private String realname;
    private String nickname;
    private String email;
    /**
     * The identity fallback for equals and hashCode when id is 0, and the fallback display name
     * when realname is empty.
     */
    private String mobile;
    private long createAt;
    private String mainCompanyName;
    private String mainCompanyDuties;
    private int memberCardType;       // 是否是会员
    /**
     * Held as an int flag rather than a boolean, so Gson and the Parcel both carry it as a number.
     */
    private int hasPassword;
    private boolean ireporter;        // 是否是记者
    private boolean merchantUserFlag; // 是否是商家
    private String manager;

    private int sex;                  // 性别：0：保密 1：男 2：女
    private String birthday;          // 生日
    private String bloodType;         // 血型（0:O 1:A 2:B 3:AB）
    private String cardNumber;        // 证件号码
    private int idCardType;           // 证件类型：0:其它 1:身份证 2:港澳通行证

    private String idCard;            // 证件
    private String headImage;         // 头像
    private int enterType;            // 0：退房 1：未入驻 2：待入驻  3：入驻
    private String ireporterUrl;
    private String strConstellation;    // 星座
    private String backgroundImg;
    private String backgroundImgUrl;

    private String uuid;
    private int todayIntegral;
    private int totalIntegral;
    private String summary;
    private int type;              //用户类型：1：普通用户 3：官方
    /**
     * Starts as null, unlike selfSkillTags, so callers must null-check this list and interestTags
     * before iterating.
     */
    private ArrayList<UserTag> skillTags;
    private ArrayList<UserTag> interestTags;
    /**
     * Starts as an empty list so a freshly built user can be appended to directly. The Parcel
     * constructor replaces it with whatever was written, which is null if null was written.
     */
    private ArrayList<UserTag> selfSkillTags = new ArrayList<>();
    private ArrayList<UserTag> selfInterestTags = new ArrayList<>();
    private ArrayList<UserUniversityVo> userUniversities;
    private ArrayList<UserHometownVo> userHometowns;
    /**
     * Nothing in this class reads this list; the workstage helpers below use only the name lists.
     */
    private ArrayList<String> workstageIds;
    private ArrayList<String> workstageNames;
    private ArrayList<String> workstageNamesEn;
    /**
     * getJob and hasJob read only the first entry of this list.
     */
    private ArrayList<String> corpDuties; // 所有的职务
    private ArrayList<CompanyVo> companyList;   // 所有入驻的公司
    private ArrayList<UserMedalVo> userMedals;
    private CompanyVo applyingCompany; // 认证中的公司
    /**
     * Starts as "" rather than null, so display code gets an empty string when no URL was set or
     * loaded.
     */
    private String headImageUrl = ""; // 头像URL
    private long followCnt;
    private boolean beFollowed; // 是否关注

    private String pinyinRealname; // 名字的拼音，排序用
    private int complete; // 用户信息是否完善，1完成，0没有
    private String token;
    private String tencentIMToken;
    private ArrayList<CompanyVo> mainCompany;
    private boolean member;
    private int constellation;        // 自动计算星座 0巨蟹座；1狮子座；2处女座；3天秤座；
    // 4天蝎座；5射手座；6摩羯座；7水瓶座；8双鱼座；9白羊座；10金牛座；11双子座
    private String strSex;

    // 集团身份(1为金领管家,认证成功或者有会员;2为企业管理员,加入企业员工;3为普通用户,未加入企业)
    private int groupIdentity = 3;
    // 公司身份(0无权限,1有权限)
    private int companyIdentity = 1;
    // 账号性质 0:未认证;1:普通用户;2:代理;3:企业管理员
    private int accountAuth = 1;
    // 芝麻信用及人脸识别状态
    /**
     * 0:未认证
     * 1:审核通过
     * 2:审核不通过
     */
    private int zhimaStatus = 0;
    /**
     * An untyped int defaulting to 0. No getter in this class gives it a meaning beyond get and
     * set.
     */
    private int flag = 0;
    private String business; // 业务范围
    private String needhelp; // 需要帮助
    private int xiuType;//休商类型
    private String xiuTypeStr;//休商类型
    /**
     * Defaults to "86". The value survives a get from preferences when the stored JSON lacks the
     * key, but the Parcel path always overwrites it with what was written.
     */
    private String nationalCode="86";
    private String corpUserDuties; // 集团职位
    private int isXiu;//0:休商，1：非休商
    private int industryId;
    private int industryParentId;
    private String industryName;
    private String industryParentName;
    private String gsbOrderPage;
    private String giftCardPage;
    private long fansCnt;
    private String faceImg;
    // 是否是销售领导
    private boolean isSaleLeader;
    /**
     * This object and the isSaleLeader boolean are separate fields with separate setters, so
     * setting one does not update the other.
     */
    private SaleLeader saleLeader;
    // 分销订单列表
    private String saleLeaderPage;
    /**
     * 会员产品订单列表
     */
    private String memberRightsOrderPage;

    public String getMemberRightsOrderPage() {
        return memberRightsOrderPage;
    }

    public void setMemberRightsOrderPage(String memberRightsOrderPage) {
        this.memberRightsOrderPage = memberRightsOrderPage;
    }

    public SaleLeader getSaleLeader() {
        return saleLeader;
    }

    /**
     * Overloaded with the boolean setSaleLeader further down. Passing a SaleLeader object here
     * sets only the saleLeader field, never the isSaleLeader flag.
     */
    public void setSaleLeader(SaleLeader saleLeader) {
        this.saleLeader = saleLeader;
    }

    public long getFansCnt() {
        return fansCnt;
    }

    public void setFansCnt(long fansCnt) {
        this.fansCnt = fansCnt;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    /**
     * Gson calls this constructor before filling fields, which is why the field initializers act
     * as defaults for keys missing from stored JSON.
     */
    public UserVo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with matching types (int, long,
     * String, byte, list). A single misplaced or missing read shifts every later value and
     * corrupts or breaks the rest of the object.
     */
    protected UserVo(Parcel in) {
        id = in.readInt();
        username = in.readString();
        realname = in.readString();
        nickname = in.readString();
        email = in.readString();
        mobile = in.readString();
        createAt = in.readLong();
        mainCompanyName = in.readString();
        mainCompanyDuties = in.readString();
        memberCardType = in.readInt();
        hasPassword = in.readInt();
        // Booleans travel as one byte: writeToParcel writes 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        ireporter = in.readByte() != 0;
        merchantUserFlag = in.readByte() != 0;
        manager = in.readString();
        sex = in.readInt();
        birthday = in.readString();
        bloodType = in.readString();
        cardNumber = in.readString();
        idCardType = in.readInt();
        idCard = in.readString();
        headImage = in.readString();
        enterType = in.readInt();
        ireporterUrl = in.readString();
        strConstellation = in.readString();
        backgroundImg = in.readString();
        backgroundImgUrl = in.readString();
        uuid = in.readString();
        todayIntegral = in.readInt();
        totalIntegral = in.readInt();
        summary = in.readString();
        type = in.readInt();
        // Each typed list needs the element type's CREATOR. A list written as null by
        // writeTypedList reads back as null, not as an empty list.
        skillTags = in.createTypedArrayList(UserTag.CREATOR);
        interestTags = in.createTypedArrayList(UserTag.CREATOR);
        selfSkillTags = in.createTypedArrayList(UserTag.CREATOR);
        selfInterestTags = in.createTypedArrayList(UserTag.CREATOR);
        userUniversities = in.createTypedArrayList(UserUniversityVo.CREATOR);
        userHometowns = in.createTypedArrayList(UserHometownVo.CREATOR);
        workstageIds = in.createStringArrayList();
        workstageNames = in.createStringArrayList();
        workstageNamesEn = in.createStringArrayList();
        corpDuties = in.createStringArrayList();
        companyList = in.createTypedArrayList(CompanyVo.CREATOR);
        userMedals = in.createTypedArrayList(UserMedalVo.CREATOR);
        // Nested Parcelables need a class loader that can find their class, so each one uses the
        // loader of its own type.
        applyingCompany = in.readParcelable(CompanyVo.class.getClassLoader());
        headImageUrl = in.readString();
        followCnt = in.readLong();
        beFollowed = in.readByte() != 0;
        pinyinRealname = in.readString();
        complete = in.readInt();
        token = in.readString();
        tencentIMToken = in.readString();
        mainCompany = in.createTypedArrayList(CompanyVo.CREATOR);
        member = in.readByte() != 0;
        constellation = in.readInt();
        strSex = in.readString();
        groupIdentity = in.readInt();
        companyIdentity = in.readInt();
        accountAuth = in.readInt();
        zhimaStatus = in.readInt();
        flag = in.readInt();
        business = in.readString();
        needhelp = in.readString();
        xiuType = in.readInt();
        xiuTypeStr=in.readString();
        nationalCode = in.readString();
        corpUserDuties = in.readString();
        isXiu = in.readInt();
        industryId = in.readInt();
        industryParentId = in.readInt();
        industryName = in.readString();
        industryParentName = in.readString();
        gsbOrderPage = in.readString();
        giftCardPage = in.readString();
        fansCnt = in.readLong();
        faceImg = in.readString();
        // The object is read before the flag to mirror writeToParcel, where saleLeader is written
        // before isSaleLeader.
        saleLeader = in.readParcelable(SaleLeader.class.getClassLoader());
        isSaleLeader = in.readByte() != 0;
        saleLeaderPage = in.readString();
        memberRightsOrderPage = in.readString();
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getMainCompanyName() {
        return mainCompanyName;
    }

    public void setMainCompanyName(String mainCompanyName) {
        this.mainCompanyName = mainCompanyName;
    }

    public String getMainCompanyDuties() {
        return mainCompanyDuties;
    }

    public void setMainCompanyDuties(String mainCompanyDuties) {
        this.mainCompanyDuties = mainCompanyDuties;
    }

    public int getMemberCardType() {
        return memberCardType;
    }

    public void setMemberCardType(int memberCardType) {
        this.memberCardType = memberCardType;
    }

    public int getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public boolean isIreporter() {
        return ireporter;
    }

    public void setIreporter(boolean ireporter) {
        this.ireporter = ireporter;
    }

    /**
     * Reads the merchantUserFlag field. Gson's JSON key follows the field name, not this method
     * name.
     */
    public boolean isMerchant() {
        return merchantUserFlag;
    }

    public void setMerchant(boolean merchantUserFlag) {
        this.merchantUserFlag = merchantUserFlag;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * 血型（0:O 1:A 2:B 3:AB）
     */
    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * 证件类型：0:其它 1:身份证 2:港澳通行证
     */
    public int getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(int idCardType) {
        this.idCardType = idCardType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * 0：退房 1：未入驻 2：待入驻  3：入驻
     */
    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public String getIreporterUrl() {
        return ireporterUrl;
    }

    public void setIreporterUrl(String ireporterUrl) {
        this.ireporterUrl = ireporterUrl;
    }

    public String getStrConstellation() {
        return strConstellation;
    }

    public void setStrConstellation(String strConstellation) {
        this.strConstellation = strConstellation;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getTodayIntegral() {
        return todayIntegral;
    }

    public void setTodayIntegral(int todayIntegral) {
        this.todayIntegral = todayIntegral;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * 用户类型：1：普通用户 3：官方
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<UserTag> getSkillTags() {
        return skillTags;
    }

    public void setSkillTags(ArrayList<UserTag> skillTags) {
        this.skillTags = skillTags;
    }

    public ArrayList<UserTag> getInterestTags() {
        return interestTags;
    }

    public void setInterestTags(ArrayList<UserTag> interestTags) {
        this.interestTags = interestTags;
    }

    public ArrayList<UserTag> getSelfSkillTags() {
        return selfSkillTags;
    }

    public void setSelfSkillTags(ArrayList<UserTag> selfSkillTags) {
        this.selfSkillTags = selfSkillTags;
    }

    public ArrayList<UserTag> getSelfInterestTags() {
        return selfInterestTags;
    }

    public void setSelfInterestTags(ArrayList<UserTag> selfInterestTags) {
        this.selfInterestTags = selfInterestTags;
    }

    public ArrayList<UserUniversityVo> getUserUniversities() {
        return userUniversities;
    }

    public void setUserUniversities(ArrayList<UserUniversityVo> userUniversities) {
        this.userUniversities = userUniversities;
    }

    public ArrayList<UserHometownVo> getUserHometowns() {
        return userHometowns;
    }

    public void setUserHometowns(ArrayList<UserHometownVo> userHometowns) {
        this.userHometowns = userHometowns;
    }

    public ArrayList<String> getWorkstageIds() {
        return workstageIds;
    }

    public void setWorkstageIds(ArrayList<String> workstageIds) {
        this.workstageIds = workstageIds;
    }

    public ArrayList<String> getWorkstageNames() {
        return workstageNames;
    }

    public void setWorkstageNames(ArrayList<String> workstageNames) {
        this.workstageNames = workstageNames;
    }

    public ArrayList<String> getWorkstageNamesEn() {
        return workstageNamesEn;
    }

    public void setWorkstageNamesEn(ArrayList<String> workstageNamesEn) {
        this.workstageNamesEn = workstageNamesEn;
    }

    public ArrayList<String> getCorpDuties() {
        return corpDuties;
    }

    public void setCorpDuties(ArrayList<String> corpDuties) {
        this.corpDuties = corpDuties;
    }

    public ArrayList<CompanyVo> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(ArrayList<CompanyVo> companyList) {
        this.companyList = companyList;
    }

    public ArrayList<UserMedalVo> getUserMedals() {
        return userMedals;
    }

    public void setUserMedals(ArrayList<UserMedalVo> userMedals) {
        this.userMedals = userMedals;
    }

    public CompanyVo getApplyingCompany() {
        return applyingCompany;
    }

    public void setApplyingCompany(CompanyVo applyingCompany) {
        this.applyingCompany = applyingCompany;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public long getFollowCnt() {
        return followCnt;
    }

    public void setFollowCnt(long followCnt) {
        this.followCnt = followCnt;
    }

    /**
     * Returns the same field as isBeFollowed; both accessors exist side by side.
     */
    public boolean getBeFollowed() {
        return beFollowed;
    }

    public void setBeFollowed(boolean beFollowed) {
        this.beFollowed = beFollowed;
    }

    public String getPinyinRealname() {
        return pinyinRealname;
    }

    public void setPinyinRealname(String pinyinRealname) {
        this.pinyinRealname = pinyinRealname;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTencentIMToken() {
        return tencentIMToken;
    }

    public void setTencentIMToken(String tencentIMToken) {
        this.tencentIMToken = tencentIMToken;
    }

    public ArrayList<CompanyVo> getMainCompany() {
        return mainCompany;
    }

    public void setMainCompany(ArrayList<CompanyVo> mainCompany) {
        this.mainCompany = mainCompany;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    /**
     * 自动计算星座 0巨蟹座；1狮子座；2处女座；3天秤座；4天蝎座；5射手座；6摩羯座；7水瓶座；8双鱼座；9白羊座；10金牛座；11双子座
     */
    public int getConstellation() {
        return constellation;
    }

    public void setConstellation(int constellation) {
        this.constellation = constellation;
    }

    public String getStrSex() {
        return strSex;
    }

    public void setStrSex(String strSex) {
        this.strSex = strSex;
    }

    public int getGroupIdentity() {
        return groupIdentity;
    }

    public void setGroupIdentity(int groupIdentity) {
        this.groupIdentity = groupIdentity;
    }

    public int getCompanyIdentity() {
        return companyIdentity;
    }

    public void setCompanyIdentity(int companyIdentity) {
        this.companyIdentity = companyIdentity;
    }

    /**
     * True only for a non-null list with at least one element, which guards the get(0) calls in
     * getWorkstage.
     */
    public boolean hasWorkstage() {
        return workstageNames != null && workstageNames.size() > 0;
    }

    /**
     * Returns the first workstage name or "". For example, ["A","B"] gives "A", and both null and
     * [] give "", so callers never receive null from this method.
     */
    public String getWorkstage() {
        return hasWorkstage() ? workstageNames.get(0) : "";
    }

    /**
     * Same guard as hasWorkstage, applied to the English-name list, which is checked on its own
     * and can differ from the Chinese-name list.
     */
    public boolean hasWorkstageEn() {
        return workstageNamesEn != null && workstageNamesEn.size() > 0;
    }

    /**
     * Falls back to "" independently of getWorkstage, so the English name can be empty while the
     * Chinese one is set, or the other way round.
     */
    public String getWorkstageEn() {
        return hasWorkstageEn() ? workstageNamesEn.get(0) : "";
    }

    /**
     * Guards the get(0) call in getJob against a null or empty duty list.
     */
    public boolean hasJob() {
        return corpDuties != null && corpDuties.size() > 0;
    }

    /**
     * Returns the first duty or "". For example, ["Manager","Sales"] gives "Manager".
     */
    public String getJob() {
        return hasJob() ? corpDuties.get(0) : "";
    }

    @Override
    public boolean equals(Object obj) {
        // The identity shortcut also covers two references to the same object whose id is 0 and
        // whose mobile is null.
        if (this == obj)

            return true;
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (obj instanceof UserVo) {
            UserVo vo = (UserVo) obj;
            // Ids must match first; after that, a non-zero id decides alone, and only two zero ids
            // fall through to comparing mobiles. For example, ids 5 and 5 are equal whatever the
            // mobiles; ids 0 and 7 are not equal; ids 0 and 0 are equal only if TextUtils.equals
            // finds the mobiles equal, with two nulls counting as equal.
            if (id == vo.id && ((id != 0) || (vo.id != 0 || TextUtils.equals(mobile, vo.mobile)))) return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: a non-zero id decides alone, otherwise the mobile does.
        if (id != 0) return id;
        // Two users with id 0 and a null mobile both hash to 0, which agrees with equals treating
        // them as equal.
        return mobile == null ? 0 : mobile.hashCode();
    }

    /**
     * 账号性质 0:未认证;1:普通用户;2:代理;3:企业管理员
     */
    public int getAccountAuth() {
        return accountAuth;
    }

    public void setAccountAuth(int accountAuth) {
        this.accountAuth = accountAuth;
    }

    /**
     * 芝麻信用及人脸识别状态
     * 0:未认证;
     * 1:审核通过;
     * 2:审核不通过
     */
    public int getZhimaStatus() {
        return zhimaStatus;
    }

    public void setZhimaStatus(int zhimaStatus) {
        this.zhimaStatus = zhimaStatus;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isBeFollowed() {
        return beFollowed;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getNeedhelp() {
        return needhelp;
    }

    public void setNeedhelp(String needhelp) {
        this.needhelp = needhelp;
    }

    public int getXiuType() {
        return xiuType;
    }

    public void setXiuType(int xiuType) {
        this.xiuType = xiuType;
    }

    public String getXiuTypeStr() {
        return xiuTypeStr;
    }

    public void setXiuTypeStr(String xiuTypeStr) {
        this.xiuTypeStr = xiuTypeStr;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public String getCorpUserDuties() {
        return corpUserDuties;
    }

    public void setCorpUserDuties(String corpUserDuties) {
        this.corpUserDuties = corpUserDuties;
    }

    public int getIsXiu() {
        return isXiu;
    }

    public void setIsXiu(int isXiu) {
        this.isXiu = isXiu;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public int getIndustryParentId() {
        return industryParentId;
    }

    public void setIndustryParentId(int industryParentId) {
        this.industryParentId = industryParentId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getIndustryParentName() {
        return industryParentName;
    }

    public void setIndustryParentName(String industryParentName) {
        this.industryParentName = industryParentName;
    }

    public String getGsbOrderPage() {
        return gsbOrderPage;
    }

    public void setGsbOrderPage(String gsbOrderPage) {
        this.gsbOrderPage = gsbOrderPage;
    }

    public String getGiftCardPage() {
        return giftCardPage;
    }

    public void setGiftCardPage(String giftCardPage) {
        this.giftCardPage = giftCardPage;
    }

    public boolean isSaleLeader() {
        return isSaleLeader;
    }

    public void setSaleLeader(boolean saleLeader) {
        isSaleLeader = saleLeader;
    }

    public String getSaleLeaderPage() {
        return saleLeaderPage;
    }

    public void setSaleLeaderPage(String saleLeaderPage) {
        this.saleLeaderPage = saleLeaderPage;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format the Parcel constructor depends on, so any new
        // field must be added at the same position in both methods.
        dest.writeInt(id);
        dest.writeString(username);
        dest.writeString(realname);
        dest.writeString(nickname);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeLong(createAt);
        dest.writeString(mainCompanyName);
        dest.writeString(mainCompanyDuties);
        dest.writeInt(memberCardType);
        dest.writeInt(hasPassword);
        dest.writeByte((byte) (ireporter ? 1 : 0));
        dest.writeByte((byte) (merchantUserFlag ? 1 : 0));
        dest.writeString(manager);
        dest.writeInt(sex);
        dest.writeString(birthday);
        dest.writeString(bloodType);
        dest.writeString(cardNumber);
        dest.writeInt(idCardType);
        dest.writeString(idCard);
        dest.writeString(headImage);
        dest.writeInt(enterType);
        dest.writeString(ireporterUrl);
        dest.writeString(strConstellation);
        dest.writeString(backgroundImg);
        dest.writeString(backgroundImgUrl);
        dest.writeString(uuid);
        dest.writeInt(todayIntegral);
        dest.writeInt(totalIntegral);
        dest.writeString(summary);
        dest.writeInt(type);
        // writeTypedList records null as a null marker and writes each element through its own
        // writeToParcel, so every element type must be Parcelable with a matching CREATOR.
        dest.writeTypedList(skillTags);
        dest.writeTypedList(interestTags);
        dest.writeTypedList(selfSkillTags);
        dest.writeTypedList(selfInterestTags);
        dest.writeTypedList(userUniversities);
        dest.writeTypedList(userHometowns);
        dest.writeStringList(workstageIds);
        dest.writeStringList(workstageNames);
        dest.writeStringList(workstageNamesEn);
        dest.writeStringList(corpDuties);
        dest.writeTypedList(companyList);
        dest.writeTypedList(userMedals);
        // Writes the nested object's class name with its data, which is why the reader supplies a
        // class loader. A null value is written as null and read back as null.
        dest.writeParcelable(applyingCompany, flags);
        dest.writeString(headImageUrl);
        dest.writeLong(followCnt);
        dest.writeByte((byte) (beFollowed ? 1 : 0));
        dest.writeString(pinyinRealname);
        dest.writeInt(complete);
        dest.writeString(token);
        dest.writeString(tencentIMToken);
        dest.writeTypedList(mainCompany);
        dest.writeByte((byte) (member ? 1 : 0));
        dest.writeInt(constellation);
        dest.writeString(strSex);
        dest.writeInt(groupIdentity);
        dest.writeInt(companyIdentity);
        dest.writeInt(accountAuth);
        dest.writeInt(zhimaStatus);
        dest.writeInt(flag);
        dest.writeString(business);
        dest.writeString(needhelp);
        dest.writeInt(xiuType);
        // Written as a String right after the int xiuType, matching the read order of xiuType and
        // then xiuTypeStr.
        dest.writeString(xiuTypeStr);
        dest.writeString(nationalCode);
        dest.writeString(corpUserDuties);
        dest.writeInt(isXiu);
        dest.writeInt(industryId);
        dest.writeInt(industryParentId);
        dest.writeString(industryName);
        dest.writeString(industryParentName);
        dest.writeString(gsbOrderPage);
        dest.writeString(giftCardPage);
        dest.writeLong(fansCnt);
        dest.writeString(faceImg);
        dest.writeParcelable(saleLeader, flags);
        // The flag goes out after the saleLeader object, in the same order the Parcel constructor
        // reads them.
        dest.writeByte((byte) (isSaleLeader ? 1 : 0));
        dest.writeString(saleLeaderPage);
        dest.writeString(memberRightsOrderPage);
    }

    // 0：保密 1：男 2：女
    public final static int USER_SEX_OTHER = 0;
    /**
     * These codes are the values the int sex field holds; USER_SEX_OTHER is 0, which is also the
     * field's default.
     */
    public final static int USER_SEX_MAN = 1;
    public final static int USER_SEX_WOMAN = 2;

    // 血型（0:O 1:A 2:B 3:AB）
    public final static int USER_BLOOD_TYPE_O = 0;
    /**
     * The bloodType field is a String, so these int codes must be compared against its string form
     * or a parsed value, not directly.
     */
    public final static int USER_BLOOD_TYPE_A = 1;
    public final static int USER_BLOOD_TYPE_B = 2;
    public final static int USER_BLOOD_TYPE_AB = 3;

    // 证件类型：0:其它 1:身份证 2:港澳通行证
    public final static int USER_IDCARDTYPE_OTHER = 0;
    public final static int USER_IDCARDTYPE_SFZ = 1;
    public final static int USER_IDCARDTYPE_HZ = 2;

    // 用户类型：1：普通用户 3：官方
    public final static int USER_ORDINARY_TYPE = 1;
    /**
     * Compared with the type field; the gap between 1 and 3 means 2 has no constant here.
     */
    public final static int USER_OFFICIAL_TYPE = 3;

    // 账号状态 0：退房 1：未入驻 2：待入驻  3：入驻
    public final static int USER_ENTER_TYPE_CHECKOUT = 0;
    /**
     * These codes are the values of the enterType field and returned by getEnterType.
     */
    public final static int USER_ENTER_TYPE_NOSETTLED = 1;
    public final static int USER_ENTER_TYPE_TO_BE_SETTLED = 2;
    public final static int USER_ENTER_TYPE_SETTLED = 3;

    // 用户是否完成信息
    public final static int USER_COMPLETE_YES = 1;
    /**
     * Match the int complete field, where 1 means the profile is filled in and 0 means it is not.
     */
    public final static int USER_COMPLETE_NO = 0;

    // 芝麻信用及人脸识别状态
    public final static int USER_ZHIMA_STATUS_UNAUTHORIZED = 0;     // 未认证
    /**
     * These codes are the values of zhimaStatus, whose initializer is 0, the unauthorized code.
     */
    public final static int USER_ZHIMA_STATUS_GREATER_THAN = 1;     // 审核通过
    public final static int USER_ZHIMA_STATUS_LESS_THAN = 2;      // 审核不通过

    // 集团用户身份
    /**
     * 金领管家
     */
    public final static int GROUP_GOLD = 1;
    /**
     * 企业管理员
     */
    public final static int GROUP_MANAGER = 2;
    /**
     * 集团成员
     */
    public final static int GROUP_MEMBER = 3;

    // 用户来源
    /**
     * 其它
     */
    public final static int USER_LOCAL_OTHER = 0;
    /**
     * pc端
     */
    public final static int USER_LOCAL_PC = 1;
    /**
     * 手机端
     */
    public final static int USER_LOCAL_MOBILE = 2;
    /**
     * IOS
     */
    public final static int USER_LOCAL_IOS = 3;
    /**
     * Android
     */
    public final static int USER_LOCAL_ANDROID = 4;
    /**
     * Carries on the source numbering after the documented codes 0 to 4.
     */
    public final static int USER_LOCAL_QIANLIMA = 5;
    public final static int USER_LOCAL_PCCW = 6;
    /**
     * 老板
     */
    public final static int USER_LOCAL_BOSS = 7;

    /**
     * The Parcelable contract requires a public static CREATOR field, and the typed-list reads of
     * other beans that hold UserVo elements would look it up.
     */
    public final static Creator<UserVo> CREATOR = new Creator<UserVo>() {

        @Override
        public UserVo createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, so every unparceled user goes through
            // its fixed read order.
            return new UserVo(in);
        }

        @Override
        public UserVo[] newArray(int size) {
            // Only allocates the array; its slots stay null until the framework fills them.
            return new UserVo[size];
        }
    };
}
