/*
 * Carries one coupon's data between screens: plain fields with accessors, identity by couponCode
 * alone, and Parcelable support so instances can travel in Intents and Bundles. writeToParcel and
 * the Parcel constructor write and read the same fields in the same order with the same Parcel
 * methods. They must change together, because a Parcel holds no field names and one mismatch
 * shifts every later read. Nested CouponBatchVo and CurrencyTypeVo objects use their own
 * Parcelable code, the workstage list uses CouponWorkstageVo.CREATOR, and BigDecimal amounts use
 * Java serialization.
 */
package cn.lanlarex.businessbase.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnenia.urworkzkingutils.entity.CurrencyTypeVo;

import cn.lanlarex.www.ui.personal.coupon.CouponWorkstageVo;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CouponVo implements Parcelable {

   private String id;//主键id
   private String  batchNo;//优惠券批次号
   private String  couponNo;//优惠券编号
   private int     status;//状态
   private long  startDate;//生效时间
   private long   endDate;//过期时间
   private long   bindingDate;//绑定日期
   private long   createAt;
   private long   updateAt;
   private String managerUser;
   private String bindingUser;//绑定到那个会员上
   private String remark;//批次备注
   private String createBy;//创建人
   private String updateBy;//修改人

   private CouponBatchVo couponBatch;//批次信息

   private ArrayList<CouponWorkstageVo> workStageList;//优惠券所在的工位信息

   private String      strStatus;//优惠券状态
   private String      strType; //优惠券类型
   private BigDecimal  price; //优惠券面值
   private int workstageId;//工位ID
   private String couponCode;//优惠券编码
   private BigDecimal limitMoney;//限制使用金额
   private String couponName;//优惠券名称
   /**
    * Kept as an int flag and parceled with writeInt; no range is enforced here.
    */
   private int isLimit;//是否设置了使用上限
   private String companyName;//归属工作空间名称
   private String workstageName;//归属工位名称

   private boolean expireSoon;//是否即将过期
   /**
    * currencyType, originMoney and originLimitMoney have getters but no setters, and in this class
    * only the Parcel constructor assigns them, so an instance built with the no-argument
    * constructor keeps them null.
    */
   private CurrencyTypeVo currencyType;
   private BigDecimal originMoney;
   private BigDecimal originLimitMoney;

   @Override
   public boolean equals(Object o) {
      // Equality looks at couponCode only. Two coupons with the same code are equal whatever their
      // other fields hold, and two coupons with null codes are equal too.
      if (this == o) return true;
      // instanceof also accepts subclasses, so a subclass instance can equal a plain CouponVo with
      // the same code.
      if (o == null || !(o instanceof CouponVo)) return false;

      CouponVo couponVo = (CouponVo) o;

      return couponCode != null ? couponCode.equals(couponVo.couponCode) : couponVo.couponCode == null;
   }

   @Override
   public int hashCode() {
      // Hashes couponCode alone, with 0 for null, to stay consistent with equals. Changing
      // couponCode while the object is in a HashSet or is a HashMap key makes it unfindable there.
      return couponCode != null ? couponCode.hashCode() : 0;
   }

   /**
    * Every field starts as null, 0 or false until a setter runs.
    */
   public CouponVo() {}

   public String getId() {
      return id;
   }

   public void setId(String id) {
      this.id = id;
   }

   public String getBatchNo() {
      return batchNo;
   }

   public void setBatchNo(String batchNo) {
      this.batchNo = batchNo;
   }

   public String getCouponNo() {
      return couponNo;
   }

   public void setCouponNo(String couponNo) {
      this.couponNo = couponNo;
   }

   public int getStatus() {
      return status;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   public long getStartDate() {
      return startDate;
   }

   public void setStartDate(long startDate) {
      this.startDate = startDate;
   }

   public long getEndDate() {
      return endDate;
   }

   public void setEndDate(long endDate) {
      this.endDate = endDate;
   }

   public long getBindingDate() {
      return bindingDate;
   }

   public void setBindingDate(long bindingDate) {
      this.bindingDate = bindingDate;
   }

   public long getCreateAt() {
      return createAt;
   }

   public void setCreateAt(long createAt) {
      this.createAt = createAt;
   }

   public long getUpdateAt() {
      return updateAt;
   }

   public void setUpdateAt(long updateAt) {
      this.updateAt = updateAt;
   }

   public String getManagerUser() {
      return managerUser;
   }

   public void setManagerUser(String managerUser) {
      this.managerUser = managerUser;
   }

   public String getBindingUser() {
      return bindingUser;
   }

   public void setBindingUser(String bindingUser) {
      this.bindingUser = bindingUser;
   }

   public String getRemark() {
      return remark;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }

   public String getCreateBy() {
      return createBy;
   }

   public void setCreateBy(String createBy) {
      this.createBy = createBy;
   }

   public String getUpdateBy() {
      return updateBy;
   }

   public void setUpdateBy(String updateBy) {
      this.updateBy = updateBy;
   }

   public CouponBatchVo getCouponBatch() {
      return couponBatch;
   }

   public void setCouponBatch(CouponBatchVo couponBatch) {
      this.couponBatch = couponBatch;
   }

   public ArrayList<CouponWorkstageVo> getWorkStageList() {
      return workStageList;
   }

   public void setWorkStageList(ArrayList<CouponWorkstageVo> workStageList) {
      this.workStageList = workStageList;
   }

   public String getStrStatus() {
      return strStatus;
   }

   public void setStrStatus(String strStatus) {
      this.strStatus = strStatus;
   }

   public String getStrType() {
      return strType;
   }

   public void setStrType(String strType) {
      this.strType = strType;
   }

   public BigDecimal getPrice() {
      return price;
   }

   public void setPrice(BigDecimal price) {
      this.price = price;
   }

   public int getWorkstageId() {
      return workstageId;
   }

   public void setWorkstageId(int workstageId) {
      this.workstageId = workstageId;
   }

   public String getCouponCode() {
      return couponCode;
   }

   public void setCouponCode(String couponCode) {
      this.couponCode = couponCode;
   }

   public BigDecimal getLimitMoney() {
      return limitMoney;
   }

   public void setLimitMoney(BigDecimal limitMoney) {
      this.limitMoney = limitMoney;
   }

   public String getCouponName() {
      return couponName;
   }

   public void setCouponName(String couponName) {
      this.couponName = couponName;
   }

   public int getIsLimit() {
      return isLimit;
   }

   public void setIsLimit(int isLimit) {
      this.isLimit = isLimit;
   }

   public String getCompanyName() {
      return companyName;
   }

   public void setCompanyName(String companyName) {
      this.companyName = companyName;
   }

   public String getWorkstageName() {
      return workstageName;
   }

   public void setWorkstageName(String workstageName) {
      this.workstageName = workstageName;
   }

   public boolean isExpireSoon() {
      return expireSoon;
   }

   public CurrencyTypeVo getCurrencyType() {
      return currencyType;
   }

   public BigDecimal getOriginMoney() {
      return originMoney;
   }

   public BigDecimal getOriginLimitMoney() {
      return originLimitMoney;
   }

   public void setExpireSoon(boolean expireSoon) {
      this.expireSoon = expireSoon;
   }

   @Override
   public int describeContents() {
      // 0 because none of the written fields is a file descriptor.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.id);
      dest.writeString(this.batchNo);
      dest.writeString(this.couponNo);
      dest.writeInt(this.status);
      dest.writeLong(this.startDate);
      dest.writeLong(this.endDate);
      dest.writeLong(this.bindingDate);
      dest.writeLong(this.createAt);
      dest.writeLong(this.updateAt);
      dest.writeString(this.managerUser);
      dest.writeString(this.bindingUser);
      dest.writeString(this.remark);
      dest.writeString(this.createBy);
      dest.writeString(this.updateBy);
      // flags is passed on to the nested object. A null couponBatch is written as null and read
      // back as null.
      dest.writeParcelable(this.couponBatch, flags);
      // A null list is written as length -1, so createTypedArrayList on the read side returns
      // null, not an empty list.
      dest.writeTypedList(this.workStageList);
      dest.writeString(this.strStatus);
      dest.writeString(this.strType);
      // BigDecimal is not Parcelable, so it goes through writeSerializable; null comes back as
      // null.
      dest.writeSerializable(this.price);
      dest.writeInt(this.workstageId);
      dest.writeString(this.couponCode);
      dest.writeSerializable(this.limitMoney);
      dest.writeString(this.couponName);
      dest.writeInt(this.isLimit);
      dest.writeString(this.companyName);
      dest.writeString(this.workstageName);
      // Stored as byte 1 or 0; the reader treats any nonzero byte as true.
      dest.writeByte(this.expireSoon ? (byte) 1 : (byte) 0);
      dest.writeParcelable(this.currencyType, flags);
      dest.writeSerializable(this.originMoney);
      dest.writeSerializable(this.originLimitMoney);
   }

   /**
    * Called by CREATOR.createFromParcel and reads every value in exactly the order writeToParcel
    * wrote it.
    */
   protected CouponVo(Parcel in) {
      this.id = in.readString();
      this.batchNo = in.readString();
      this.couponNo = in.readString();
      this.status = in.readInt();
      this.startDate = in.readLong();
      this.endDate = in.readLong();
      this.bindingDate = in.readLong();
      this.createAt = in.readLong();
      this.updateAt = in.readLong();
      this.managerUser = in.readString();
      this.bindingUser = in.readString();
      this.remark = in.readString();
      this.createBy = in.readString();
      this.updateBy = in.readString();
      // The nested type's class loader lets the Parcel locate and build that class when reading.
      this.couponBatch = in.readParcelable(CouponBatchVo.class.getClassLoader());
      this.workStageList = in.createTypedArrayList(CouponWorkstageVo.CREATOR);
      this.strStatus = in.readString();
      this.strType = in.readString();
      // The cast relies on the matching writeSerializable at the same position. If the orders
      // drift apart, this cast fails or misreads.
      this.price = (BigDecimal) in.readSerializable();
      this.workstageId = in.readInt();
      this.couponCode = in.readString();
      this.limitMoney = (BigDecimal) in.readSerializable();
      this.couponName = in.readString();
      this.isLimit = in.readInt();
      this.companyName = in.readString();
      this.workstageName = in.readString();
      this.expireSoon = in.readByte() != 0;
      this.currencyType = in.readParcelable(CurrencyTypeVo.class.getClassLoader());
      this.originMoney = (BigDecimal) in.readSerializable();
      this.originLimitMoney = (BigDecimal) in.readSerializable();
   }

   /**
    * Android looks up this public static field named CREATOR to rebuild instances, for example
    * when a list of CouponVo is read with createTypedArrayList.
    */
   public static final Creator<CouponVo> CREATOR = new Creator<CouponVo>() {
      @Override
      public CouponVo createFromParcel(Parcel source) {
         return new CouponVo(source);
      }

      @Override
      public CouponVo[] newArray(int size) {
         // Slots start as null and are filled by the framework.
         return new CouponVo[size];
      }
   };
}
