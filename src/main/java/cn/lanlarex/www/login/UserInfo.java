/*
 * Mutable holder for the signed-in user's profile and QQ-style auth fields, shared through a
 * lazily created instance. logout clears the login flag and drops the shared instance, so the next
 * getInstance call returns a fresh, empty object.
 */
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
  /**
   * Stays -1 until setRet is called, which tells an unset result apart from a real code such as 0.
   */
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
    // Created on first use; no synchronization is done here.
    if (instance == null) {
      instance = new UserInfo();
    }
    return instance;
  }
  
  public void setRet(int ret)
  {
    this.ret = ret;
  }
  
  public void setAccessToken(String accessToken)
  {
    this.accessToken = accessToken;
  }
  
  public void setLoggedIn(boolean loggedIn)
  {
    this.loggedIn = loggedIn;
  }
  
  /**
   * References already held elsewhere keep their data, but they no longer point to the shared
   * instance.
   */
  public void logout()
  {
    this.loggedIn = false;
    instance = null;
  }
  
  public void setExpiresIn(String expiresIn)
  {
    this.expiresIn = expiresIn;
  }
  
  public void setMsg(String msg)
  {
    this.msg = msg;
  }
  
  public boolean isLoggedIn()
  {
    return this.loggedIn;
  }
  
  public String getExpiresIn()
  {
    return this.expiresIn;
  }
  
  public void setOpenId(String openId)
  {
    this.openId = openId;
  }
  
  public String getMsg()
  {
    return this.msg;
  }
  
  public void setPayToken(String payToken)
  {
    this.payToken = payToken;
  }
  
  public String getOpenId()
  {
    return this.openId;
  }
  
  public void setPf(String pf)
  {
    this.pf = pf;
  }

  public String getPf()
  {
    return this.pf;
  }
  
  public String getPayToken()
  {
    return this.payToken;
  }
  
  public void setPfKey(String pfKey)
  {
    this.pfKey = pfKey;
  }
  
  public int getRet()
  {
    return this.ret;
  }
  
  public void setNickname(String nickname)
  {
    this.nickname = nickname;
  }
  
  public String getPfKey()
  {
    return this.pfKey;
  }
  
  public void setLanguage(String language)
  {
    this.language = language;
  }
  
  public String getNickname()
  {
    return this.nickname;
  }
  
  public void setAvatarUrl(String avatarUrl)
  {
    this.avatarUrl = avatarUrl;
  }
  
  public String getAvatarUrl()
  {
    return this.avatarUrl;
  }
  
  public void setCity(String city)
  {
    this.city = city;
  }
  
  public String getToken()
  {
    return this.token;
  }
  
  public void setProvince(String province)
  {
    this.province = province;
  }
  
  public String getUserId()
  {
    return this.userId;
  }
  
  public void setCountry(String country)
  {
    this.country = country;
  }
  
  public String getRealName()
  {
    return this.realName;
  }
  
  public void setEmail(String email)
  {
    this.email = email;
  }
  
  public String getEmail()
  {
    return this.email;
  }
  
  public String getMobile()
  {
    return this.mobile;
  }
  
  public void setToken(String token)
  {
    this.token = token;
  }
  
  public String getGender()
  {
    return this.gender;
  }
  
  public void setUserId(String userId)
  {
    this.userId = userId;
  }
  
  public void setRealName(String realName)
  {
    this.realName = realName;
  }
  
  public void setMobile(String mobile)
  {
    this.mobile = mobile;
  }
  
  public void setGender(String gender)
  {
    this.gender = gender;
  }
  
  /**
   * Account kinds: the app's own account, or one of three third-party logins.
   */
  public static enum AccountType
  {
    Normal, QQ, WB, WX;
    
    private AccountType() {}
  }
}
