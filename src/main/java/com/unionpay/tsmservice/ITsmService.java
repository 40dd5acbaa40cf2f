/*
 * Defines a cross-process Binder contract of fifty calls, each returning an int, together with
 * both ends of its wire format. A caller turns an IBinder into an ITsmService through
 * Stub.asInterface. That returns a local implementation when the binder reports one, and otherwise
 * wraps the binder in Proxy. Each Proxy method writes the interface token and its arguments into a
 * data Parcel, sends them under a fixed transaction code, then reads an exception header and an
 * int result from the reply. On the receiving side, Stub.onTransact checks the token, reads the
 * same fields in the same order, calls the abstract method a subclass implements, and writes the
 * header and result back.
 */
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.unionpay.tsmservice.request.ActivateVendorPayRequestParams;
import com.unionpay.tsmservice.request.AddCardToVendorPayRequestParams;
import com.unionpay.tsmservice.request.AppDataUpdateRequestParams;
import com.unionpay.tsmservice.request.AppDeleteRequestParams;
import com.unionpay.tsmservice.request.AppDownloadApplyRequestParams;
import com.unionpay.tsmservice.request.AppDownloadRequestParams;
import com.unionpay.tsmservice.request.AppLockRequestParams;
import com.unionpay.tsmservice.request.AppUnlockRequestParams;
import com.unionpay.tsmservice.request.CardListStatusChangedRequestParams;
import com.unionpay.tsmservice.request.CheckSSamsungPayRequestParams;
import com.unionpay.tsmservice.request.CheckSupportCardApplyRequestParams;
import com.unionpay.tsmservice.request.ClearEncryptDataRequestParams;
import com.unionpay.tsmservice.request.CloseChannelRequestParams;
import com.unionpay.tsmservice.request.ECashTopUpRequestParams;
import com.unionpay.tsmservice.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.request.ExecuteCmdRequestParams;
import com.unionpay.tsmservice.request.GetAccountBalanceRequestParams;
import com.unionpay.tsmservice.request.GetAccountInfoRequestParams;
import com.unionpay.tsmservice.request.GetAppDetailRequestParams;
import com.unionpay.tsmservice.request.GetAppListRequestParams;
import com.unionpay.tsmservice.request.GetAppStatusRequestParams;
import com.unionpay.tsmservice.request.GetAssociatedAppRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoBySpayRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoRequestParams;
import com.unionpay.tsmservice.request.GetCurrentWalletClientRequestParams;
import com.unionpay.tsmservice.request.GetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.request.GetSMSAuthCodeRequestParams;
import com.unionpay.tsmservice.request.GetSeAppListRequestParams;
import com.unionpay.tsmservice.request.GetSeIdRequestParams;
import com.unionpay.tsmservice.request.GetTransElementsRequestParams;
import com.unionpay.tsmservice.request.GetTransRecordRequestParams;
import com.unionpay.tsmservice.request.GetVendorPayStatusRequestParams;
import com.unionpay.tsmservice.request.HideAppApplyRequestParams;
import com.unionpay.tsmservice.request.HideSafetyKeyboardRequestParams;
import com.unionpay.tsmservice.request.InitRequestParams;
import com.unionpay.tsmservice.request.OnlinePaymentVerifyRequestParams;
import com.unionpay.tsmservice.request.OpenChannelRequestParams;
import com.unionpay.tsmservice.request.PreDownloadRequestParams;
import com.unionpay.tsmservice.request.QueryVendorPayStatusRequestParams;
import com.unionpay.tsmservice.request.SafetyKeyboardRequestParams;
import com.unionpay.tsmservice.request.SendApduRequestParams;
import com.unionpay.tsmservice.request.SetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams;
import com.unionpay.tsmservice.request.StartCardApplyRequestParams;

public interface ITsmService
  extends IInterface
{
  /**
   * Sent as transaction code 44. The params object travels as a presence int followed by its body,
   * then the callback crosses as a strong binder. The int result arrives in the same reply, so the
   * caller is blocked until the remote implementation returns.
   */
  public abstract int activateVendorPay(ActivateVendorPayRequestParams paramActivateVendorPayRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 45 is one of six calls that carry a second callback. The wire order is presence flag,
   * params body, ICallback binder, IAppCallback binder. Stub reads them in exactly that order, so
   * swapping the two callback writes on only one side would hand each interface the other's
   * binder.
   */
  public abstract int addCardToVendorPay(AddCardToVendorPayRequestParams paramAddCardToVendorPayRequestParams, ICallback paramICallback, IAppCallback paramIAppCallback)
    throws RemoteException;
  
  /**
   * Code 12. Uses the two-field layout shared by most calls: an optional params object, then one
   * callback binder. A null params is allowed and arrives remotely as null.
   */
  public abstract int applyAppDownload(AppDownloadApplyRequestParams paramAppDownloadApplyRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 29, with the same flag, params and callback layout. The returned int is whatever the
   * remote implementation's method returns; nothing in this interface gives it a fixed meaning.
   */
  public abstract int applyHideApp(HideAppApplyRequestParams paramHideAppApplyRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 42. Both arguments may be null. A null callback is written as a null binder, so the
   * remote side sees null rather than a missing field.
   */
  public abstract int cardListStatusChanged(CardListStatusChangedRequestParams paramCardListStatusChangedRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 32, standard two-field layout. The request type is marshalled through its own
   * writeToParcel and read back through its CREATOR, so both sides must agree on that class's
   * field order.
   */
  public abstract int checkSamsungPay(CheckSSamsungPayRequestParams paramCheckSSamsungPayRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 39. Carries one params object and one callback, and is answered with an int read after
   * the exception header.
   */
  public abstract int checkSupportCardApply(CheckSupportCardApplyRequestParams paramCheckSupportCardApplyRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 47 is one of the few calls with no callback. The int argument is written right after the
   * params object and read right after it in Stub, so no binder crosses for this call.
   */
  public abstract int clearEncryptData(ClearEncryptDataRequestParams paramClearEncryptDataRequestParams, int paramInt)
    throws RemoteException;
  
  /**
   * Code 28, standard layout. A RemoteException here can come from the transport itself, for
   * example a dead remote process, or be rethrown from an exception the remote side wrote into the
   * reply.
   */
  public abstract int closeChannel(CloseChannelRequestParams paramCloseChannelRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 14 carries both an ICallback and an IAppCallback, written in that order after the params
   * body. Either may be null.
   */
  public abstract int deleteApp(AppDeleteRequestParams paramAppDeleteRequestParams, ICallback paramICallback, IAppCallback paramIAppCallback)
    throws RemoteException;
  
  /**
   * Code 13, the same three-argument layout as code 14: params, ICallback, IAppCallback. Stub
   * wraps each binder with its own interface's asInterface.
   */
  public abstract int downloadApp(AppDownloadRequestParams paramAppDownloadRequestParams, ICallback paramICallback, IAppCallback paramIAppCallback)
    throws RemoteException;
  
  /**
   * Code 4. The params object and callback are marshalled as in the other two-field calls, and the
   * result is a single int.
   */
  public abstract int encryptData(EncryptDataRequestParams paramEncryptDataRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 30 takes the second callback as well, in the order params, ICallback, IAppCallback.
   */
  public abstract int executeCmd(ExecuteCmdRequestParams paramExecuteCmdRequestParams, ICallback paramICallback, IAppCallback paramIAppCallback)
    throws RemoteException;
  
  /**
   * Code 22, two-field layout. The params body is present only when the flag written before it is
   * 1.
   */
  public abstract int getAccountBalance(GetAccountBalanceRequestParams paramGetAccountBalanceRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 21, two-field layout, blocking until the reply's int is available.
   */
  public abstract int getAccountInfo(GetAccountInfoRequestParams paramGetAccountInfoRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 10, two-field layout.
   */
  public abstract int getAppDetail(GetAppDetailRequestParams paramGetAppDetailRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 8, two-field layout. Like every call here, it returns an int status from the remote
   * method, not a data structure.
   */
  public abstract int getAppList(GetAppListRequestParams paramGetAppListRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 9, two-field layout.
   */
  public abstract int getAppStatus(GetAppStatusRequestParams paramGetAppStatusRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 6, two-field layout.
   */
  public abstract int getAssociatedApp(GetAssociatedAppRequestParams paramGetAssociatedAppRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 23, two-field layout.
   */
  public abstract int getCardInfo(GetCardInfoRequestParams paramGetCardInfoRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 31, two-field layout.
   */
  public abstract int getCardInfoBySpay(GetCardInfoBySpayRequestParams paramGetCardInfoBySpayRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 41, two-field layout.
   */
  public abstract int getCurrentWalletClient(GetCurrentWalletClientRequestParams paramGetCurrentWalletClientRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 25, two-field layout.
   */
  public abstract int getDefaultCard(GetDefaultCardRequestParams paramGetDefaultCardRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 36, two-field layout. Its request type differs from the one used by code 4, so the two
   * calls unparcel different classes.
   */
  public abstract int getEncryptData(GetEncryptDataRequestParams paramGetEncryptDataRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 7, two-field layout.
   */
  public abstract int getSeAppList(GetSeAppListRequestParams paramGetSeAppListRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 5, two-field layout.
   */
  public abstract int getSeId(GetSeIdRequestParams paramGetSeIdRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 18, two-field layout.
   */
  public abstract int getSmsAuthCode(GetSMSAuthCodeRequestParams paramGetSMSAuthCodeRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 37 sends a single int and no Parcelable or binder. The reply is the exception header plus
   * the int result.
   */
  public abstract int getState(int paramInt)
    throws RemoteException;
  
  /**
   * Code 2. The array is an output buffer: only its length crosses to the remote side, and the
   * strings the implementation puts into a same-sized array are copied back into this array after
   * the call.
   */
  public abstract int getStringList(int paramInt, String[] paramArrayOfString)
    throws RemoteException;
  
  /**
   * Code 3 behaves like code 2, but leads with a String key instead of an int. The array is again
   * filled in place from the reply.
   */
  public abstract int getStringListByKey(String paramString, String[] paramArrayOfString)
    throws RemoteException;
  
  /**
   * Code 11, two-field layout.
   */
  public abstract int getTransElements(GetTransElementsRequestParams paramGetTransElementsRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 20, two-field layout.
   */
  public abstract int getTransRecord(GetTransRecordRequestParams paramGetTransRecordRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 43, two-field layout. Code 50 uses a different request type with the same shape.
   */
  public abstract int getVendorPayStatus(GetVendorPayStatusRequestParams paramGetVendorPayStatusRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 38 carries no arguments at all. Only the interface token is sent, and the reply holds the
   * header and one int.
   */
  public abstract int getVersion()
    throws RemoteException;
  
  /**
   * Code 48 takes only a params object, with no callback, so the request is the token, the
   * presence flag and the optional body.
   */
  public abstract int hideSafetyKeyboard(HideSafetyKeyboardRequestParams paramHideSafetyKeyboardRequestParams)
    throws RemoteException;
  
  /**
   * Code 1, two-field layout: optional params, then one callback binder.
   */
  public abstract int init(InitRequestParams paramInitRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 16, two-field layout. Code 17 uses the same shape with a different request type.
   */
  public abstract int lockApp(AppLockRequestParams paramAppLockRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 26, two-field layout.
   */
  public abstract int openChannel(OpenChannelRequestParams paramOpenChannelRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 49 carries both callbacks, in the order params, ICallback, IAppCallback.
   */
  public abstract int preDownloadApp(PreDownloadRequestParams paramPreDownloadRequestParams, ICallback paramICallback, IAppCallback paramIAppCallback)
    throws RemoteException;
  
  /**
   * Code 50 is the highest code in use. A new call needs an unused code, a matching case in
   * onTransact and a Proxy method that sends it.
   */
  public abstract int queryVendorPayStatus(QueryVendorPayStatusRequestParams paramQueryVendorPayStatusRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 27, two-field layout.
   */
  public abstract int sendApdu(SendApduRequestParams paramSendApduRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 24, two-field layout.
   */
  public abstract int setDefaultCard(SetDefaultCardRequestParams paramSetDefaultCardRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 33, two-field layout.
   */
  public abstract int setSamsungDefWallet(SetSamsungDefWalletRequestParams paramSetSamsungDefWalletRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 35 uses the same request type as code 34, but sends only the params object, with no int
   * and no callbacks.
   */
  public abstract int showSafetyKeyboard(SafetyKeyboardRequestParams paramSafetyKeyboardRequestParams)
    throws RemoteException;
  
  /**
   * Code 40, two-field layout.
   */
  public abstract int startCardApply(StartCardApplyRequestParams paramStartCardApplyRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 34 is the only call with four arguments. The order on the wire is presence flag, params
   * body, int, IKeyboardInputCallback binder, IKeyboardEventCallback binder.
   */
  public abstract int startSafetyKeyboard(SafetyKeyboardRequestParams paramSafetyKeyboardRequestParams, int paramInt, IKeyboardInputCallback paramIKeyboardInputCallback, IKeyboardEventCallback paramIKeyboardEventCallback)
    throws RemoteException;
  
  /**
   * Code 19, two-field layout.
   */
  public abstract int topUpECash(ECashTopUpRequestParams paramECashTopUpRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 17, two-field layout.
   */
  public abstract int unlockApp(AppUnlockRequestParams paramAppUnlockRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Code 15 carries both callbacks after the params body.
   */
  public abstract int updateAppData(AppDataUpdateRequestParams paramAppDataUpdateRequestParams, ICallback paramICallback, IAppCallback paramIAppCallback)
    throws RemoteException;
  
  /**
   * Code 46, two-field layout.
   */
  public abstract int verifyOnlinePayment(OnlinePaymentVerifyRequestParams paramOnlinePaymentVerifyRequestParams, ICallback paramICallback)
    throws RemoteException;
  
  /**
   * Receiving side of the contract. It extends Binder, decodes each incoming transaction in
   * onTransact and forwards it to the abstract interface methods. It implements none of those
   * methods itself; a concrete subclass supplies them, and this class only unpacks arguments and
   * packs results.
   */
  public static abstract class Stub
    extends Binder
    implements ITsmService
  {
    /**
     * Converts a raw binder into the interface. The descriptor passed to queryLocalInterface is
     * the same literal Proxy writes as its token and onTransact enforces; changing one copy alone
     * breaks matching on that path.
     */
    public static ITsmService asInterface(IBinder paramIBinder)
    {
      // A null binder yields null rather than a Proxy around nothing, so callers must check the
      // result before calling through it.
      if (paramIBinder == null) {
        return null;
      }
      // When the binder reports a local object under this descriptor, that object is returned
      // directly, so calls skip parceling. The instanceof check keeps an object registered under
      // the same name but not implementing this interface from being cast.
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.unionpay.tsmservice.ITsmService");
      if ((localIInterface != null) && ((localIInterface instanceof ITsmService))) {
        return (ITsmService)localIInterface;
      }
      // Otherwise calls go through a new Proxy, which marshals every argument into Parcels and
      // crosses the process boundary with transact.
      return new Proxy(paramIBinder);
    }
  
    /**
     * Dispatches on the transaction code. For each known code it writes the reply and returns
     * true; other codes go to Binder's default handling. Every case reads fields in the exact
     * order the matching Proxy method writes them, because a Parcel has no field names and a read
     * out of order silently yields wrong values.
     */
    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int flags)
      throws RemoteException
    {
      // Holds the implementation's return value for whichever case runs. Every case writes it to
      // the reply right after the no-exception header.
      int result;
      switch (paramInt1)
      {
      // Any code other than 1 through 50 and the interface query is passed to Binder, whose
      // handling covers framework codes. Its return value becomes this method's result.
      default: 
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, flags);
      // Answers a descriptor query with the interface name and does no token check, because this
      // query asks which interface the binder serves.
      case INTERFACE_TRANSACTION:
        paramParcel2.writeString("com.unionpay.tsmservice.ITsmService");
        return true;
      // Code 1 runs init. The pattern most cases follow starts here: enforce the token, read a
      // presence int, unparcel the params through its CREATOR only when that int is non-zero, then
      // read and wrap the callback binder.
      case 1: 
        // enforceInterface consumes the token Proxy wrote first and throws SecurityException when
        // it names a different interface, so a mismatched client never reaches the implementation.
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        InitRequestParams localInitRequestParams;
        // Proxy writes 1 before a non-null params object and 0 for null. For example, init(null,
        // cb) sends 0, so no CREATOR call happens and the implementation receives null while the
        // callback is still read next.
        if (0 != paramParcel1.readInt()) {
          localInitRequestParams = InitRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localInitRequestParams = null;
        }
        // Java evaluates arguments left to right, so the callback binder is read after the params
        // body, matching the write order. readStrongBinder gives null when the client sent a null
        // binder.
        result = init(localInitRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        // The header must come before the result, because Proxy calls readException before
        // readInt. If init throws, the exception leaves onTransact before either write happens.
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 2, getStringList. The request carries only an int and the array length, not any
      // strings: this side builds the array and the implementation fills it.
      case 2: 
      {
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        int paramInt2 = paramParcel1.readInt();
        // A length of -1 is the null sentinel Proxy writes when the caller passed a null array.
        int length = paramParcel1.readInt();
        String[] arrayOfString = null;
        // Worked case: a caller passing new String[3] sends 3, so the implementation gets a fresh
        // String[3] of nulls; with -1 it gets null. Zero gives an empty array.
        if (length >= 0) {
          arrayOfString = new String[length];
        }
        // The implementation is expected to store its strings into this array. Reassigning the
        // parameter inside the implementation would not change what is sent back.
        result = getStringList(paramInt2, arrayOfString);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        // Written after the result int to match Proxy, which reads the int first and then copies
        // these strings into the caller's own array.
        paramParcel2.writeStringArray(arrayOfString);
        return true;
      }
      // Code 3, getStringListByKey, mirrors code 2 but leads with a String key instead of an int.
      case 3: 
      {
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        // Read before the length because Proxy writes the key first. A null key written by Proxy
        // reads back as null.
        String key = paramParcel1.readString();
        int length = paramParcel1.readInt();
        String[] values = null;
        // Same sentinel rule as code 2: any length of zero or more allocates an array of exactly
        // that size.
        if (length >= 0) {
          values = new String[length];
        }
        result = getStringListByKey(key, values);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        // The filled values follow the result so that Proxy can read both in the order written.
        paramParcel2.writeStringArray(values);
        return true;
      }
      // Code 4 runs encryptData. The standard two-field layout is a presence-flagged params object
      // followed by one callback binder.
      case 4: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        EncryptDataRequestParams localEncryptDataRequestParams;
        if (0 != paramParcel1.readInt()) {
          localEncryptDataRequestParams = EncryptDataRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localEncryptDataRequestParams = null;
        }
        result = encryptData(localEncryptDataRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 5 runs getSeId with the standard layout. The callback is wrapped by
      // ICallback.Stub.asInterface before it reaches the implementation.
      case 5: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetSeIdRequestParams localGetSeIdRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetSeIdRequestParams = GetSeIdRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetSeIdRequestParams = null;
        }
        result = getSeId(localGetSeIdRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 6 runs getAssociatedApp. The params are unparcelled only when the flag is non-zero;
      // otherwise the implementation sees null.
      case 6: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetAssociatedAppRequestParams localGetAssociatedAppRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetAssociatedAppRequestParams = GetAssociatedAppRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetAssociatedAppRequestParams = null;
        }
        result = getAssociatedApp(localGetAssociatedAppRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 7 runs getSeAppList with the standard two-field layout.
      case 7: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetSeAppListRequestParams localGetSeAppListRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetSeAppListRequestParams = GetSeAppListRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetSeAppListRequestParams = null;
        }
        result = getSeAppList(localGetSeAppListRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 8 runs getAppList. It follows the same sequence of token check, flag, body, callback,
      // header and result.
      case 8: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetAppListRequestParams localGetAppListRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetAppListRequestParams = GetAppListRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetAppListRequestParams = null;
        }
        result = getAppList(localGetAppListRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 9 runs getAppStatus with the standard two-field layout.
      case 9: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetAppStatusRequestParams localGetAppStatusRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetAppStatusRequestParams = GetAppStatusRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetAppStatusRequestParams = null;
        }
        result = getAppStatus(localGetAppStatusRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 10 runs getAppDetail with the standard two-field layout.
      case 10: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetAppDetailRequestParams localGetAppDetailRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetAppDetailRequestParams = GetAppDetailRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetAppDetailRequestParams = null;
        }
        result = getAppDetail(localGetAppDetailRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 11 runs getTransElements with the standard two-field layout.
      case 11: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetTransElementsRequestParams localGetTransElementsRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetTransElementsRequestParams = GetTransElementsRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetTransElementsRequestParams = null;
        }
        result = getTransElements(localGetTransElementsRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 12 runs applyAppDownload, with only one callback. Code 13 below, whose request type
      // differs, adds a second callback.
      case 12: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        AppDownloadApplyRequestParams localAppDownloadApplyRequestParams;
        if (0 != paramParcel1.readInt()) {
          localAppDownloadApplyRequestParams = AppDownloadApplyRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localAppDownloadApplyRequestParams = null;
        }
        result = applyAppDownload(localAppDownloadApplyRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 13 runs downloadApp, the first case that reads two binders. ICallback is read first
      // and IAppCallback second, matching the write order in Proxy.downloadApp.
      case 13: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        AppDownloadRequestParams localAppDownloadRequestParams;
        if (0 != paramParcel1.readInt()) {
          localAppDownloadRequestParams = AppDownloadRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localAppDownloadRequestParams = null;
        }
        // Both readStrongBinder calls sit in the argument list and run left to right after the
        // params body, so their order depends on argument position. Reordering the parameters
        // would swap the binders.
        result = downloadApp(localAppDownloadRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()), IAppCallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 14 runs deleteApp with the three-field layout: params, ICallback, IAppCallback.
      case 14: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        AppDeleteRequestParams localAppDeleteRequestParams;
        if (0 != paramParcel1.readInt()) {
          localAppDeleteRequestParams = AppDeleteRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localAppDeleteRequestParams = null;
        }
        result = deleteApp(localAppDeleteRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()), IAppCallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 15 runs updateAppData, again reading two callback binders after the params body.
      case 15: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        AppDataUpdateRequestParams localAppDataUpdateRequestParams;
        if (0 != paramParcel1.readInt()) {
          localAppDataUpdateRequestParams = AppDataUpdateRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localAppDataUpdateRequestParams = null;
        }
        result = updateAppData(localAppDataUpdateRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()), IAppCallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 16 runs lockApp with the standard two-field layout.
      case 16: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        AppLockRequestParams localAppLockRequestParams;
        if (0 != paramParcel1.readInt()) {
          localAppLockRequestParams = AppLockRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localAppLockRequestParams = null;
        }
        result = lockApp(localAppLockRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 17 runs unlockApp with the standard two-field layout.
      case 17: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        AppUnlockRequestParams localAppUnlockRequestParams;
        if (0 != paramParcel1.readInt()) {
          localAppUnlockRequestParams = AppUnlockRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localAppUnlockRequestParams = null;
        }
        result = unlockApp(localAppUnlockRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 18 runs getSmsAuthCode with the standard two-field layout.
      case 18: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetSMSAuthCodeRequestParams localGetSMSAuthCodeRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetSMSAuthCodeRequestParams = GetSMSAuthCodeRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetSMSAuthCodeRequestParams = null;
        }
        result = getSmsAuthCode(localGetSMSAuthCodeRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 19 runs topUpECash with the standard two-field layout.
      case 19: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        ECashTopUpRequestParams localECashTopUpRequestParams;
        if (0 != paramParcel1.readInt()) {
          localECashTopUpRequestParams = ECashTopUpRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localECashTopUpRequestParams = null;
        }
        result = topUpECash(localECashTopUpRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 20 runs getTransRecord with the standard two-field layout.
      case 20: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetTransRecordRequestParams localGetTransRecordRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetTransRecordRequestParams = GetTransRecordRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetTransRecordRequestParams = null;
        }
        result = getTransRecord(localGetTransRecordRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 21 runs getAccountInfo with the standard two-field layout.
      case 21: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetAccountInfoRequestParams localGetAccountInfoRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetAccountInfoRequestParams = GetAccountInfoRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetAccountInfoRequestParams = null;
        }
        result = getAccountInfo(localGetAccountInfoRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 22 runs getAccountBalance with the standard two-field layout.
      case 22: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetAccountBalanceRequestParams localGetAccountBalanceRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetAccountBalanceRequestParams = GetAccountBalanceRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetAccountBalanceRequestParams = null;
        }
        result = getAccountBalance(localGetAccountBalanceRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 23 runs getCardInfo with the standard two-field layout. Code 31 uses a different
      // request type for a similar shape.
      case 23: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetCardInfoRequestParams localGetCardInfoRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetCardInfoRequestParams = GetCardInfoRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetCardInfoRequestParams = null;
        }
        result = getCardInfo(localGetCardInfoRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 24 runs setDefaultCard with the standard two-field layout.
      case 24: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        SetDefaultCardRequestParams localSetDefaultCardRequestParams;
        if (0 != paramParcel1.readInt()) {
          localSetDefaultCardRequestParams = SetDefaultCardRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localSetDefaultCardRequestParams = null;
        }
        result = setDefaultCard(localSetDefaultCardRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 25 runs getDefaultCard with the standard two-field layout.
      case 25: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetDefaultCardRequestParams localGetDefaultCardRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetDefaultCardRequestParams = GetDefaultCardRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetDefaultCardRequestParams = null;
        }
        result = getDefaultCard(localGetDefaultCardRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 26 runs openChannel with the standard two-field layout.
      case 26: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        OpenChannelRequestParams localOpenChannelRequestParams;
        if (0 != paramParcel1.readInt()) {
          localOpenChannelRequestParams = OpenChannelRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localOpenChannelRequestParams = null;
        }
        result = openChannel(localOpenChannelRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 27 runs sendApdu with the standard two-field layout.
      case 27: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        SendApduRequestParams localSendApduRequestParams;
        if (0 != paramParcel1.readInt()) {
          localSendApduRequestParams = SendApduRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localSendApduRequestParams = null;
        }
        result = sendApdu(localSendApduRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 28 runs closeChannel with the standard two-field layout.
      case 28: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        CloseChannelRequestParams localCloseChannelRequestParams;
        if (0 != paramParcel1.readInt()) {
          localCloseChannelRequestParams = CloseChannelRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localCloseChannelRequestParams = null;
        }
        result = closeChannel(localCloseChannelRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 29 runs applyHideApp with the standard two-field layout.
      case 29: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        HideAppApplyRequestParams localHideAppApplyRequestParams;
        if (0 != paramParcel1.readInt()) {
          localHideAppApplyRequestParams = HideAppApplyRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localHideAppApplyRequestParams = null;
        }
        result = applyHideApp(localHideAppApplyRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 30 runs executeCmd and reads two binders after the params, ICallback before
      // IAppCallback.
      case 30: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        ExecuteCmdRequestParams localExecuteCmdRequestParams;
        if (0 != paramParcel1.readInt()) {
          localExecuteCmdRequestParams = ExecuteCmdRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localExecuteCmdRequestParams = null;
        }
        result = executeCmd(localExecuteCmdRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()), IAppCallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 31 routes to the card-info call with its own request type and one callback.
      case 31: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetCardInfoBySpayRequestParams localGetCardInfoBySpayRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetCardInfoBySpayRequestParams = GetCardInfoBySpayRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetCardInfoBySpayRequestParams = null;
        }
        result = getCardInfoBySpay(localGetCardInfoBySpayRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 32 decodes its request type through that class's CREATOR and reads one callback
      // binder.
      case 32: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        CheckSSamsungPayRequestParams localCheckSSamsungPayRequestParams;
        if (0 != paramParcel1.readInt()) {
          localCheckSSamsungPayRequestParams = CheckSSamsungPayRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localCheckSSamsungPayRequestParams = null;
        }
        result = checkSamsungPay(localCheckSSamsungPayRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 33 follows the standard two-field layout with its own request type.
      case 33: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        SetSamsungDefWalletRequestParams localSetSamsungDefWalletRequestParams;
        if (0 != paramParcel1.readInt()) {
          localSetSamsungDefWalletRequestParams = SetSamsungDefWalletRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localSetSamsungDefWalletRequestParams = null;
        }
        result = setSamsungDefWallet(localSetSamsungDefWalletRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 34 runs startSafetyKeyboard. Its braces scope the local variable because code 35
      // declares one with the same name. It reads params, an int, then two keyboard callback
      // binders.
      case 34: 
      {
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        SafetyKeyboardRequestParams localSafetyKeyboardRequestParams;
        if (0 != paramParcel1.readInt()) {
          localSafetyKeyboardRequestParams = SafetyKeyboardRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localSafetyKeyboardRequestParams = null;
        }
        // Read order inside the argument list is int, input-callback binder, event-callback
        // binder, exactly as Proxy.startSafetyKeyboard writes them after the params body.
        result = startSafetyKeyboard(localSafetyKeyboardRequestParams, paramParcel1.readInt(), IKeyboardInputCallback.Stub.asInterface(paramParcel1.readStrongBinder()), IKeyboardEventCallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      }
      // Code 35 runs showSafetyKeyboard, using the same request type as code 34 but reading no int
      // and no binder.
      case 35: 
      {
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        SafetyKeyboardRequestParams localSafetyKeyboardRequestParams;
        if (0 != paramParcel1.readInt()) {
          localSafetyKeyboardRequestParams = SafetyKeyboardRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localSafetyKeyboardRequestParams = null;
        }
        // With no callback in the request, the only reply content is the header and this int.
        result = showSafetyKeyboard(localSafetyKeyboardRequestParams);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      }
      // Code 36 runs getEncryptData with the standard two-field layout.
      case 36: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetEncryptDataRequestParams localGetEncryptDataRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetEncryptDataRequestParams = GetEncryptDataRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetEncryptDataRequestParams = null;
        }
        result = getEncryptData(localGetEncryptDataRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 37 runs getState. After the token, the request holds a single int, passed straight to
      // the implementation.
      case 37: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        result = getState(paramParcel1.readInt());
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 38 runs getVersion. Nothing follows the token in the request.
      case 38: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        result = getVersion();
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 39 runs checkSupportCardApply with the standard two-field layout.
      case 39: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        CheckSupportCardApplyRequestParams localCheckSupportCardApplyRequestParams;
        if (0 != paramParcel1.readInt()) {
          localCheckSupportCardApplyRequestParams = CheckSupportCardApplyRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localCheckSupportCardApplyRequestParams = null;
        }
        result = checkSupportCardApply(localCheckSupportCardApplyRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 40 runs startCardApply with the standard two-field layout.
      case 40: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        StartCardApplyRequestParams localStartCardApplyRequestParams;
        if (0 != paramParcel1.readInt()) {
          localStartCardApplyRequestParams = StartCardApplyRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localStartCardApplyRequestParams = null;
        }
        result = startCardApply(localStartCardApplyRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 41 runs getCurrentWalletClient with the standard two-field layout.
      case 41: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetCurrentWalletClientRequestParams localGetCurrentWalletClientRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetCurrentWalletClientRequestParams = GetCurrentWalletClientRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetCurrentWalletClientRequestParams = null;
        }
        result = getCurrentWalletClient(localGetCurrentWalletClientRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 42 runs cardListStatusChanged with the standard two-field layout.
      case 42: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        CardListStatusChangedRequestParams localCardListStatusChangedRequestParams;
        if (0 != paramParcel1.readInt()) {
          localCardListStatusChangedRequestParams = CardListStatusChangedRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localCardListStatusChangedRequestParams = null;
        }
        result = cardListStatusChanged(localCardListStatusChangedRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 43 runs getVendorPayStatus with the standard two-field layout.
      case 43: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        GetVendorPayStatusRequestParams localGetVendorPayStatusRequestParams;
        if (0 != paramParcel1.readInt()) {
          localGetVendorPayStatusRequestParams = GetVendorPayStatusRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localGetVendorPayStatusRequestParams = null;
        }
        result = getVendorPayStatus(localGetVendorPayStatusRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 44 runs activateVendorPay with the standard two-field layout.
      case 44: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        ActivateVendorPayRequestParams localActivateVendorPayRequestParams;
        if (0 != paramParcel1.readInt()) {
          localActivateVendorPayRequestParams = ActivateVendorPayRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localActivateVendorPayRequestParams = null;
        }
        result = activateVendorPay(localActivateVendorPayRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 45 runs addCardToVendorPay, reading two callback binders after the params body.
      case 45: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        AddCardToVendorPayRequestParams localAddCardToVendorPayRequestParams;
        if (0 != paramParcel1.readInt()) {
          localAddCardToVendorPayRequestParams = AddCardToVendorPayRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localAddCardToVendorPayRequestParams = null;
        }
        result = addCardToVendorPay(localAddCardToVendorPayRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()), IAppCallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 46 runs verifyOnlinePayment with the standard two-field layout.
      case 46: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        OnlinePaymentVerifyRequestParams localOnlinePaymentVerifyRequestParams;
        if (0 != paramParcel1.readInt()) {
          localOnlinePaymentVerifyRequestParams = OnlinePaymentVerifyRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localOnlinePaymentVerifyRequestParams = null;
        }
        result = verifyOnlinePayment(localOnlinePaymentVerifyRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 47 runs clearEncryptData. After the params comes a plain int rather than a binder,
      // read in the argument list after the body.
      case 47: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        ClearEncryptDataRequestParams localClearEncryptDataRequestParams;
        if (0 != paramParcel1.readInt()) {
          localClearEncryptDataRequestParams = ClearEncryptDataRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localClearEncryptDataRequestParams = null;
        }
        result = clearEncryptData(localClearEncryptDataRequestParams, paramParcel1.readInt());
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 48 runs hideSafetyKeyboard with params only. Like code 35, it sends no callback.
      case 48: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        HideSafetyKeyboardRequestParams localHideSafetyKeyboardRequestParams;
        if (0 != paramParcel1.readInt()) {
          localHideSafetyKeyboardRequestParams = HideSafetyKeyboardRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localHideSafetyKeyboardRequestParams = null;
        }
        result = hideSafetyKeyboard(localHideSafetyKeyboardRequestParams);
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 49 runs preDownloadApp, reading ICallback and then IAppCallback after the params
      // body.
      case 49: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        PreDownloadRequestParams localPreDownloadRequestParams;
        if (0 != paramParcel1.readInt()) {
          localPreDownloadRequestParams = PreDownloadRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localPreDownloadRequestParams = null;
        }
        result = preDownloadApp(localPreDownloadRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()), IAppCallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      // Code 50 runs queryVendorPayStatus with the standard two-field layout. It is the last case,
      // so any other code falls to the default branch.
      case 50: 
        paramParcel1.enforceInterface("com.unionpay.tsmservice.ITsmService");
        QueryVendorPayStatusRequestParams localQueryVendorPayStatusRequestParams;
        if (0 != paramParcel1.readInt()) {
          localQueryVendorPayStatusRequestParams = QueryVendorPayStatusRequestParams.CREATOR.createFromParcel(paramParcel1);
        } else {
          localQueryVendorPayStatusRequestParams = null;
        }
        result = queryVendorPayStatus(localQueryVendorPayStatusRequestParams, ICallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        paramParcel2.writeInt(result);
        return true;
      }
    }
    
    /**
     * Client side of the contract. Each method fills a data Parcel, blocks on transact with the
     * wrapped binder, and decodes the reply. The wrapped binder is its only field.
     */
    private static final class Proxy
      implements ITsmService
    {
      /**
       * The remote object every call is sent to. It is set once in the constructor and returned by
       * asBinder.
       */
      private IBinder binder;
      
      /**
       * Proxy is private to this interface, and within it only asInterface constructs one, after
       * finding no local implementation.
       */
      Proxy(IBinder paramIBinder)
      {
        this.binder = paramIBinder;
      }
      
      /**
       * Code 38 is the simplest round trip: the request is only the interface token, and the reply
       * is the exception header plus one int.
       */
      @Override
      public final int getVersion()
        throws RemoteException
      {
        // Both parcels come from the framework's pool. The finally block below recycles each of
        // them once on every path.
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          // The token goes first because onTransact's enforceInterface reads it before any
          // argument.
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          // Flag 0 makes this a two-way call, so transact returns only after the remote onTransact
          // has filled the reply. A dead remote process surfaces here as a RemoteException.
          this.binder.transact(38, localParcel1, localParcel2, 0);
          // Consumes the header written by writeNoException, or rethrows an exception the remote
          // side wrote into the reply, before the result is touched.
          localParcel2.readException();
          // The return inside try still runs the finally block, so the value is read before the
          // reply parcel is recycled.
          return localParcel2.readInt();
        }
        finally
        {
          // The reply is recycled before the data parcel, in finally, so an exception from
          // transact or readException still returns both to the pool.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Returns the wrapped remote binder, which is what gets written when this proxy is passed
       * onward in another parcel.
       */
      @Override
      public final IBinder asBinder()
      {
        return this.binder;
      }
      
      /**
       * Code 37 writes one int after the token and reads one int back. No Parcelable or binder is
       * involved.
       */
      @Override
      public final int getState(int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          localParcel1.writeInt(paramInt);
          this.binder.transact(37, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 2 sends the int and only the length of the array. The strings come back in the reply
       * and land in the caller's array.
       */
      @Override
      public final int getStringList(int paramInt, String[] paramArrayOfString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          localParcel1.writeInt(paramInt);
          // -1 marks a null array. Otherwise only the length is sent: a String[4] sends 4 and no
          // contents.
          if (paramArrayOfString == null) {
            localParcel1.writeInt(-1);
          } else {
            localParcel1.writeInt(paramArrayOfString.length);
          }
          // Stub allocates its own array of the sent length, so the remote implementation never
          // sees the strings already in the caller's array.
          this.binder.transact(2, localParcel1, localParcel2, 0);
          localParcel2.readException();
          // The first parameter is reused to hold the result, so its original value is gone after
          // this line.
          paramInt = localParcel2.readInt();
          // Parcel.readStringArray copies the reply's strings into the given array in place and
          // requires the lengths to match, so the caller reads the output through the array it
          // passed.
          localParcel2.readStringArray(paramArrayOfString);
          return paramInt;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 44. The layout is token, presence flag, optional params body, callback binder. The
       * int read last is returned to the caller.
       */
      @Override
      public final int activateVendorPay(ActivateVendorPayRequestParams paramActivateVendorPayRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          // Presence flag: 1 followed by the object's own writeToParcel output, or 0 alone, which
          // Stub decodes as null.
          if (paramActivateVendorPayRequestParams != null)
          {
            localParcel1.writeInt(1);
            // Flags 0 here, because the object is an argument and not a return value.
            paramActivateVendorPayRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          // A null callback is still written, as a null binder, so the field count Stub reads
          // stays the same either way.
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          // writeStrongBinder passes a live reference to the callback, through which the remote
          // side can reach the callback's process.
          localParcel1.writeStrongBinder(localIBinder);
          // The code must equal the case in onTransact that reads this layout; sending 44 reaches
          // activateVendorPay on the other side.
          this.binder.transact(44, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 45 writes two callback binders after the params, in the order Stub reads them:
       * ICallback, then IAppCallback.
       */
      @Override
      public final int addCardToVendorPay(AddCardToVendorPayRequestParams paramAddCardToVendorPayRequestParams, ICallback paramICallback, IAppCallback paramIAppCallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramAddCardToVendorPayRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramAddCardToVendorPayRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // localIBinder is reused for the second callback. The first binder has already been
          // written, so reassigning the variable does not change what was sent.
          if (paramIAppCallback != null) {
            localIBinder = paramIAppCallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // A reply is read only after both binders are in the data parcel, because transact sends
          // the whole parcel at once.
          this.binder.transact(45, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 15, three-field layout: params, ICallback, IAppCallback. Either callback may be null
       * and is then written as a null binder.
       */
      @Override
      public final int updateAppData(AppDataUpdateRequestParams paramAppDataUpdateRequestParams, ICallback paramICallback, IAppCallback paramIAppCallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramAppDataUpdateRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramAppDataUpdateRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          if (paramIAppCallback != null) {
            localIBinder = paramIAppCallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 15, so the remote side runs updateAppData with both callbacks wrapped by
          // their own asInterface.
          this.binder.transact(15, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 14, the same three-field layout as code 15 with a different request type.
       */
      @Override
      public final int deleteApp(AppDeleteRequestParams paramAppDeleteRequestParams, ICallback paramICallback, IAppCallback paramIAppCallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramAppDeleteRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramAppDeleteRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          if (paramIAppCallback != null) {
            localIBinder = paramIAppCallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 14. A mismatch between this code and the request type would make Stub parse
          // the body with the wrong CREATOR.
          this.binder.transact(14, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 12, two-field layout. Unlike code 13, it sends only one callback.
       */
      @Override
      public final int applyAppDownload(AppDownloadApplyRequestParams paramAppDownloadApplyRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramAppDownloadApplyRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramAppDownloadApplyRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // The call waits here until the remote applyAppDownload returns and its int is written
          // to the reply.
          this.binder.transact(12, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 13, three-field layout: params, ICallback, IAppCallback.
       */
      @Override
      public final int downloadApp(AppDownloadRequestParams paramAppDownloadRequestParams, ICallback paramICallback, IAppCallback paramIAppCallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramAppDownloadRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramAppDownloadRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          if (paramIAppCallback != null) {
            localIBinder = paramIAppCallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 13, the first code in numeric order whose case reads two binders.
          this.binder.transact(13, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 16, two-field layout with one callback.
       */
      @Override
      public final int lockApp(AppLockRequestParams paramAppLockRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramAppLockRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramAppLockRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 16. readException below rethrows anything the remote side wrote in place of
          // a result.
          this.binder.transact(16, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 17, same shape as code 16, with its own request type.
       */
      @Override
      public final int unlockApp(AppUnlockRequestParams paramAppUnlockRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramAppUnlockRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramAppUnlockRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 17, matched by the unlockApp case in onTransact.
          this.binder.transact(17, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 42, two-field layout. A null params object costs only the single 0 flag on the wire.
       */
      @Override
      public final int cardListStatusChanged(CardListStatusChangedRequestParams paramCardListStatusChangedRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramCardListStatusChangedRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramCardListStatusChangedRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 42. The reply is read strictly as header, then int.
          this.binder.transact(42, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 32, two-field layout with its own request type.
       */
      @Override
      public final int checkSamsungPay(CheckSSamsungPayRequestParams paramCheckSSamsungPayRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramCheckSSamsungPayRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramCheckSSamsungPayRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 32. The remote case unparcels the body with that request type's CREATOR.
          this.binder.transact(32, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 39, two-field layout.
       */
      @Override
      public final int checkSupportCardApply(CheckSupportCardApplyRequestParams paramCheckSupportCardApplyRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramCheckSupportCardApplyRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramCheckSupportCardApplyRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 39, matched by the checkSupportCardApply case.
          this.binder.transact(39, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 47 writes a plain int after the params instead of a callback binder.
       */
      @Override
      public final int clearEncryptData(ClearEncryptDataRequestParams paramClearEncryptDataRequestParams, int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramClearEncryptDataRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramClearEncryptDataRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Written right after the optional body, exactly where Stub reads it. With null params,
          // the int directly follows the 0 flag.
          localParcel1.writeInt(paramInt);
          // Sent under 47. No binder is in this request.
          this.binder.transact(47, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 28, two-field layout.
       */
      @Override
      public final int closeChannel(CloseChannelRequestParams paramCloseChannelRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramCloseChannelRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramCloseChannelRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 28, matched by the closeChannel case.
          this.binder.transact(28, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 19, two-field layout.
       */
      @Override
      public final int topUpECash(ECashTopUpRequestParams paramECashTopUpRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramECashTopUpRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramECashTopUpRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 19, matched by the topUpECash case.
          this.binder.transact(19, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 4, two-field layout.
       */
      @Override
      public final int encryptData(EncryptDataRequestParams paramEncryptDataRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramEncryptDataRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramEncryptDataRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 4. This is the lowest code among the plain two-field calls, since 1 is init
          // and 2 and 3 are the string-list calls.
          this.binder.transact(4, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 30, three-field layout with ICallback before IAppCallback.
       */
      @Override
      public final int executeCmd(ExecuteCmdRequestParams paramExecuteCmdRequestParams, ICallback paramICallback, IAppCallback paramIAppCallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramExecuteCmdRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramExecuteCmdRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Second binder slot. The order here must match the order in which Stub's case 30 reads
          // its arguments.
          if (paramIAppCallback != null) {
            localIBinder = paramIAppCallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 30, matched by the executeCmd case.
          this.binder.transact(30, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 22, two-field layout.
       */
      @Override
      public final int getAccountBalance(GetAccountBalanceRequestParams paramGetAccountBalanceRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetAccountBalanceRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetAccountBalanceRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 22, matched by the getAccountBalance case.
          this.binder.transact(22, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 21, two-field layout.
       */
      @Override
      public final int getAccountInfo(GetAccountInfoRequestParams paramGetAccountInfoRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetAccountInfoRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetAccountInfoRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 21, matched by the getAccountInfo case.
          this.binder.transact(21, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 10, two-field layout.
       */
      @Override
      public final int getAppDetail(GetAppDetailRequestParams paramGetAppDetailRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetAppDetailRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetAppDetailRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 10, matched by the getAppDetail case.
          this.binder.transact(10, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 8, two-field layout.
       */
      @Override
      public final int getAppList(GetAppListRequestParams paramGetAppListRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetAppListRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetAppListRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 8, matched by the getAppList case.
          this.binder.transact(8, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 9, two-field layout.
       */
      @Override
      public final int getAppStatus(GetAppStatusRequestParams paramGetAppStatusRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetAppStatusRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetAppStatusRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 9, matched by the getAppStatus case.
          this.binder.transact(9, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 6, two-field layout.
       */
      @Override
      public final int getAssociatedApp(GetAssociatedAppRequestParams paramGetAssociatedAppRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetAssociatedAppRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetAssociatedAppRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 6, matched by the getAssociatedApp case.
          this.binder.transact(6, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 31, two-field layout with its own request type.
       */
      @Override
      public final int getCardInfoBySpay(GetCardInfoBySpayRequestParams paramGetCardInfoBySpayRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetCardInfoBySpayRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetCardInfoBySpayRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 31. The reply carries only the exception header and the int.
          this.binder.transact(31, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 23, two-field layout.
       */
      @Override
      public final int getCardInfo(GetCardInfoRequestParams paramGetCardInfoRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetCardInfoRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetCardInfoRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 23, matched by the getCardInfo case.
          this.binder.transact(23, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 41, two-field layout.
       */
      @Override
      public final int getCurrentWalletClient(GetCurrentWalletClientRequestParams paramGetCurrentWalletClientRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetCurrentWalletClientRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetCurrentWalletClientRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 41, matched by the getCurrentWalletClient case.
          this.binder.transact(41, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 25, two-field layout.
       */
      @Override
      public final int getDefaultCard(GetDefaultCardRequestParams paramGetDefaultCardRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetDefaultCardRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetDefaultCardRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 25, matched by the getDefaultCard case.
          this.binder.transact(25, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 36, two-field layout.
       */
      @Override
      public final int getEncryptData(GetEncryptDataRequestParams paramGetEncryptDataRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetEncryptDataRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetEncryptDataRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 36, matched by the getEncryptData case.
          this.binder.transact(36, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 18, two-field layout.
       */
      @Override
      public final int getSmsAuthCode(GetSMSAuthCodeRequestParams paramGetSMSAuthCodeRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetSMSAuthCodeRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetSMSAuthCodeRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 18, matched by the getSmsAuthCode case.
          this.binder.transact(18, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 7, two-field layout.
       */
      @Override
      public final int getSeAppList(GetSeAppListRequestParams paramGetSeAppListRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetSeAppListRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetSeAppListRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 7, matched by the getSeAppList case.
          this.binder.transact(7, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 5, two-field layout.
       */
      @Override
      public final int getSeId(GetSeIdRequestParams paramGetSeIdRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetSeIdRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetSeIdRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 5, matched by the getSeId case.
          this.binder.transact(5, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 11, two-field layout.
       */
      @Override
      public final int getTransElements(GetTransElementsRequestParams paramGetTransElementsRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetTransElementsRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetTransElementsRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 11, matched by the getTransElements case.
          this.binder.transact(11, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 20, two-field layout.
       */
      @Override
      public final int getTransRecord(GetTransRecordRequestParams paramGetTransRecordRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetTransRecordRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetTransRecordRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 20, matched by the getTransRecord case.
          this.binder.transact(20, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 43, two-field layout.
       */
      @Override
      public final int getVendorPayStatus(GetVendorPayStatusRequestParams paramGetVendorPayStatusRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramGetVendorPayStatusRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramGetVendorPayStatusRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 43, matched by the getVendorPayStatus case.
          this.binder.transact(43, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 29, two-field layout.
       */
      @Override
      public final int applyHideApp(HideAppApplyRequestParams paramHideAppApplyRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramHideAppApplyRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramHideAppApplyRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 29, matched by the applyHideApp case.
          this.binder.transact(29, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 48 sends only the token, the presence flag and the optional params body. There is no
       * callback to marshal.
       */
      @Override
      public final int hideSafetyKeyboard(HideSafetyKeyboardRequestParams paramHideSafetyKeyboardRequestParams)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramHideSafetyKeyboardRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramHideSafetyKeyboardRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Sent under 48. With null params, the whole request after the token is the single 0
          // flag.
          this.binder.transact(48, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 1, two-field layout: optional params, then the callback binder.
       */
      @Override
      public final int init(InitRequestParams paramInitRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramInitRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramInitRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 1, the first case in onTransact.
          this.binder.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 46, two-field layout.
       */
      @Override
      public final int verifyOnlinePayment(OnlinePaymentVerifyRequestParams paramOnlinePaymentVerifyRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramOnlinePaymentVerifyRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramOnlinePaymentVerifyRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 46, matched by the verifyOnlinePayment case.
          this.binder.transact(46, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 26, two-field layout.
       */
      @Override
      public final int openChannel(OpenChannelRequestParams paramOpenChannelRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramOpenChannelRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramOpenChannelRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 26, matched by the openChannel case.
          this.binder.transact(26, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 49, three-field layout: params, ICallback, IAppCallback.
       */
      @Override
      public final int preDownloadApp(PreDownloadRequestParams paramPreDownloadRequestParams, ICallback paramICallback, IAppCallback paramIAppCallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramPreDownloadRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramPreDownloadRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Second binder, written after the first to match Stub's read order for code 49.
          if (paramIAppCallback != null) {
            localIBinder = paramIAppCallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 49, matched by the preDownloadApp case.
          this.binder.transact(49, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 50, two-field layout.
       */
      @Override
      public final int queryVendorPayStatus(QueryVendorPayStatusRequestParams paramQueryVendorPayStatusRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramQueryVendorPayStatusRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramQueryVendorPayStatusRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 50, the highest code the dispatcher handles.
          this.binder.transact(50, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 35 sends the same request type as code 34, but with no int and no callbacks.
       */
      @Override
      public final int showSafetyKeyboard(SafetyKeyboardRequestParams paramSafetyKeyboardRequestParams)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramSafetyKeyboardRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramSafetyKeyboardRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Sent under 35. Only the flag and the optional body follow the token.
          this.binder.transact(35, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 34, the widest request: token, presence flag, optional params body, an int, then the
       * input-callback and event-callback binders.
       */
      @Override
      public final int startSafetyKeyboard(SafetyKeyboardRequestParams paramSafetyKeyboardRequestParams, int paramInt, IKeyboardInputCallback paramIKeyboardInputCallback, IKeyboardEventCallback paramIKeyboardEventCallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramSafetyKeyboardRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramSafetyKeyboardRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // The int goes between the params body and the binders, the position where Stub's case
          // 34 reads it.
          localParcel1.writeInt(paramInt);
          IBinder localIBinder;
          if (paramIKeyboardInputCallback != null) {
            localIBinder = paramIKeyboardInputCallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // The event callback is written last, and Stub wraps the last binder with
          // IKeyboardEventCallback, so the two keyboard callbacks keep their roles.
          if (paramIKeyboardEventCallback != null) {
            localIBinder = paramIKeyboardEventCallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 34, matched by the startSafetyKeyboard case.
          this.binder.transact(34, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 27, two-field layout.
       */
      @Override
      public final int sendApdu(SendApduRequestParams paramSendApduRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramSendApduRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramSendApduRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 27, matched by the sendApdu case.
          this.binder.transact(27, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 24, two-field layout.
       */
      @Override
      public final int setDefaultCard(SetDefaultCardRequestParams paramSetDefaultCardRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramSetDefaultCardRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramSetDefaultCardRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 24, matched by the setDefaultCard case.
          this.binder.transact(24, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 33, two-field layout with its own request type.
       */
      @Override
      public final int setSamsungDefWallet(SetSamsungDefWalletRequestParams paramSetSamsungDefWalletRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramSetSamsungDefWalletRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramSetSamsungDefWalletRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 33. The int read afterwards is the remote method's return value.
          this.binder.transact(33, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 40, two-field layout.
       */
      @Override
      public final int startCardApply(StartCardApplyRequestParams paramStartCardApplyRequestParams, ICallback paramICallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          if (paramStartCardApplyRequestParams != null)
          {
            localParcel1.writeInt(1);
            paramStartCardApplyRequestParams.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder;
          if (paramICallback != null) {
            localIBinder = paramICallback.asBinder();
          } else {
            localIBinder = null;
          }
          localParcel1.writeStrongBinder(localIBinder);
          // Sent under 40, matched by the startCardApply case.
          this.binder.transact(40, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 3 sends a String key and the array length. The strings returned in the reply are
       * copied into the caller's array.
       */
      @Override
      public final int getStringListByKey(String paramString, String[] paramArrayOfString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          int result;
          localParcel1.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
          // The key goes before the length because Stub's case 3 reads the string first.
          localParcel1.writeString(paramString);
          // -1 marks a null array. Otherwise only the length crosses, so an array of 2 sends 2 and
          // Stub allocates a fresh String[2].
          if (paramArrayOfString == null) {
            localParcel1.writeInt(-1);
          } else {
            localParcel1.writeInt(paramArrayOfString.length);
          }
          this.binder.transact(3, localParcel1, localParcel2, 0);
          localParcel2.readException();
          // The result int precedes the strings in the reply, matching the order Stub writes them.
          result = localParcel2.readInt();
          // The strings are copied into the caller's array in place. Parcel.readStringArray
          // requires the reply's length to equal that array's length.
          localParcel2.readStringArray(paramArrayOfString);
          return result;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
