package cn.lanlarex.www.login;

public class UserInfo
{
  private static UserInfo instance;
  private boolean loggedIn;
  private String accessToken;
  private String country;
  private String expiresIn;
  private String language;
  private String msg;
  private String openId;
  private String pf;
  private String pfKey;
  private String userId;
  private int ret = -1;
  private String token;
  private String email;
  private String nickname;
  private String avatarUrl;
  private String mobile;
  private String gender;
  private String province;
  private String realName;
  private String city;
  private String payToken;
  
  public static UserInfo getInstance()
  {
    if (instance == null) {
      instance = new UserInfo();
    }
    return instance;
  }
  
  public void setRet(int paramInt)
  {
    this.ret = paramInt;
  }
  
  public void setAccessToken(String paramString)
  {
    this.accessToken = paramString;
  }
  
  public void setLoggedIn(boolean paramBoolean)
  {
    this.loggedIn = paramBoolean;
  }
  
  public void logout()
  {
    this.loggedIn = false;
    instance = null;
  }
  
  public void setExpiresIn(String paramString)
  {
    this.expiresIn = paramString;
  }
  
  public void setMsg(String paramString)
  {
    this.msg = paramString;
  }
  
  public boolean isLoggedIn()
  {
    return this.loggedIn;
  }
  
  public String getExpiresIn()
  {
    return this.expiresIn;
  }
  
  public void setOpenId(String paramString)
  {
    this.openId = paramString;
  }
  
  public String getMsg()
  {
    return this.msg;
  }
  
  public void setPayToken(String paramString)
  {
    this.payToken = paramString;
  }
  
  public String getOpenId()
  {
    return this.openId;
  }
  
  public void setPf(String paramString)
  {
    this.pf = paramString;
  }

  public String getPf()
  {
    return this.pf;
  }
  
  public String getPayToken()
  {
    return this.payToken;
  }
  
  public void setPfKey(String paramString)
  {
    this.pfKey = paramString;
  }
  
  public int getRet()
  {
    return this.ret;
  }
  
  public void setNickname(String paramString)
  {
    this.nickname = paramString;
  }
  
  public String getPfKey()
  {
    return this.pfKey;
  }
  
  public void setLanguage(String paramString)
  {
    this.language = paramString;
  }
  
  public String getNickname()
  {
    return this.nickname;
  }
  
  public void setAvatarUrl(String paramString)
  {
    this.avatarUrl = paramString;
  }
  
  public String getAvatarUrl()
  {
    return this.avatarUrl;
  }
  
  public void setCity(String paramString)
  {
    this.city = paramString;
  }
  
  public String getToken()
  {
    return this.token;
  }
  
  public void setProvince(String paramString)
  {
    this.province = paramString;
  }
  
  public String getUserId()
  {
    return this.userId;
  }
  
  public void setCountry(String paramString)
  {
    this.country = paramString;
  }
  
  public String getRealName()
  {
    return this.realName;
  }
  
  public void setEmail(String paramString)
  {
    this.email = paramString;
  }
  
  public String getMobile()
  {
    return this.mobile;
  }
  
  public void setToken(String paramString)
  {
    this.token = paramString;
  }
  
  public String getGender()
  {
    return this.gender;
  }
  
  public void setUserId(String paramString)
  {
    this.userId = paramString;
  }
  
  public void setRealName(String paramString)
  {
    this.realName = paramString;
  }
  
  public void setMobile(String paramString)
  {
    this.mobile = paramString;
  }
  
  public void setGender(String paramString)
  {
    this.gender = paramString;
  }
  
  public static enum AccountType
  {
    Normal, QQ, WB, WX;
    
    private AccountType() {}
  }
}
