/*
 * Routes URL strings to app screens or to outside apps. A process-wide singleton holds the scheme
 * and an optional UrlInterceptor. Links under the app scheme become a class name under the
 * package's jumpBeans, and that class is loaded by reflection and run as an AbstractJumper. If
 * loading fails, a caller-supplied Intent is started instead. The four-argument openUri adds
 * interceptor, mini-program, phone, mail and external-scheme handling on top, while the other
 * openUri and openLanlarex overloads go straight to jumpToTarget. parseQuery and putParamsToIntent
 * turn a query string into Intent extras.
 */
package cn.lanlarex.businessbase.router;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import cn.lanlarex.businessbase.jump.AbstractJumper;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.StringUtils;

import com.google.i18n.phonenumbers.PhoneNumberMatch;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.galnenia.urworkbase.ModuleRouter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class UrlRouter {
	private String tag=UrlRouter.class.getSimpleName();
	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built router to
	 * other threads.
	 */
	private volatile static UrlRouter instance;

	private String scheme = "lanlarex";
	private final String schemeSeparator;

	/**
	 * Set through setInterceptor. openUri asks it first through customInterceptor and last through
	 * afterInterceptor; when null, both steps are skipped.
	 */
	private UrlInterceptor interceptor;

	private UrlRouter() {
		schemeSeparator = "://";
	}

	public static UrlRouter getInstance() {
		if (instance == null) {
			synchronized (UrlRouter.class) {
				if (instance == null) {
					instance = new UrlRouter();
				}
			}
		}
		return instance;
	}

	/**
	 * Steps run in order and the first match wins: custom interceptor, mini-program link, lanlarex
	 * jumper, tel/mailto, other schemes opened externally, requestCode 0 blocked,
	 * after-interceptor. If none applies, the result is true.
	 */
	public boolean openUri(Context  context,String url,int requestCode,boolean finish){
		LogUtils.e("跳转的连接",url);
		if(interceptor!=null&&interceptor.customInterceptor(context,url,finish)){
			LogUtils.e("跳转的连接1",url);
			return true;
		}
		// Mini-program links are handed to ModuleRouter.dispatchApplet with the full URL and
		// always count as handled.
		if(url.startsWith("miniprogram://")){
			ModuleRouter.dispatchApplet(context, "lanlarexGalneniaUtils/toWXapplets",url);
             LogUtils.e("跳转的连接2",url);
			return true;
		}
		// No fallback Intent is passed here, so an app-scheme URL with no matching jumper class
		// only logs and then falls through to the following steps.
		if(jumpToTarget(context,url,finish,null,requestCode)){
			LogUtils.e("跳转的连接3",url);
			return true;
		};

		// Returns true for mailto links, for tel links, and for every URL when requestCode is 2,
		// so the later steps never see them.
		if(openTelOrMail(context,url,finish,requestCode)){
			LogUtils.e("跳转的连接3",url);
			return true;
		};
		if (isExternalSchemeUrl(url)) {
			LogUtils.e("跳转的连接4",url);
			openInBrowser(context, url, requestCode);
			return true;
		}
		// requestCode 0 rejects whatever is left; other codes, such as 7 from the two-argument
		// overload, continue.
		if (isBlockedUri(url, requestCode)) {
			LogUtils.e("跳转的连接5",url);
			return false;
		}
		if(interceptor!=null){
			LogUtils.e("interceptUri(true)",url);
			return interceptor.afterInterceptor(context, url, finish);
		}
		// Without an interceptor, a URL no step handled still reports true.
		return true;
	}

	public boolean openUri(Activity context,String url,int requestCode){
		return openUri(context,url,requestCode,false);
	}

	public boolean openUri(Activity context,String url){
		// 7 is a nonzero code, so the requestCode-0 block does not apply to this overload.
		return openUri(context,url,7,false);
	}
	private boolean isExternalSchemeUrl(String uri) {
		boolean isWebOrAppScheme= uri.startsWith("http://") || uri.startsWith("https://")|| uri.startsWith("lanlarex://")
				|| uri.startsWith("ftp://");
		return uri.contains("://") && !isWebOrAppScheme;
	}
	private void openInBrowser(Context context, String uri,
							   int requestCode) {
		// Failures, including no app for the scheme, are swallowed, and openUri still returns
		// true.
		try {
			Uri parse = Uri.parse(uri);
			Intent intent1 = new Intent(Intent.ACTION_VIEW, parse);
			context.startActivity(intent1);
		}catch (Exception e){}

	}
	private boolean isBlockedUri(String uri, int requestCode) {
		if (requestCode == 0) {
			LogUtils.d("interceptUri(false) " + requestCode, uri);
			return true;
		}
		return false;
	}

	public boolean openUri(Context  context,String url,Intent intent){
		// Skips the interceptors and every other step of the four-argument openUri, passing -1 as
		// the request code.
		return jumpToTarget(context,url,false,intent,-1);
	}

	public boolean openUri(Context  context,String url){
		return jumpToTarget(context,url,false,null,-1);
	}
	public boolean openLanlarex(Context  context,String url,Intent intent){
		return  jumpToTarget(context,TextUtils.concat(scheme,"://",url).toString(),false,intent,-1);
	}
	public boolean openLanlarex(Context  context,String url,Intent intent,int requestCode){
		return  jumpToTarget(context,TextUtils.concat(scheme,"://",url).toString(),false,intent,requestCode);
	}
	public boolean openLanlarex(Context  context,String url){
		return jumpToTarget(context, TextUtils.concat(scheme,"://",url).toString(),false,null,-1);
	}



	/**
	 * @param context
	 * @param url
	 * @param isFinish 是否结束此页
	 * @param intent  跳转失败时使用的Intent
	 * @param requestCode 请求码
	 * @return 是否已跳转
	 */
	public boolean jumpToTarget(Context context,String url,boolean isFinish,Intent intent,int requestCode){
		if (TextUtils.isEmpty(url))return false;
		// Only URLs under getScheme() are resolved here; anything else returns false at once.
		if (!url.startsWith(getScheme()))return false;
		String className,temStrings;
		int length=url.length();
		// Cuts off the query so it does not become part of the class name.
		if(url.indexOf("?")!=-1&&url.indexOf("?")<url.length()){
			length=url.indexOf("?");
		}
		temStrings=url.substring(getScheme().length(),length).replace("/","_");
		String packageName= context.getApplicationContext().getPackageName();
		// A package name ending in ".dev", such as "p.q.dev", becomes "p.q", so jumper classes are
		// looked up in the base package.
		if(packageName.endsWith(".dev")){
			packageName=packageName.substring(0,packageName.length()-4);
		}
		// With package "p.q" and the example path, this gives "p.q.jumpBeans.JumpToa_b".
		className= (String) TextUtils.concat(packageName,".jumpBeans",".JumpTo",temStrings);
		LogUtils.e("要跳转的classname",className);
		try {
			// The class needs an accessible no-argument constructor for newInstance. The request
			// code and Intent are set before startActiviy, and its result is what the method
			// returns.
			Class cls= Class.forName(className);
			AbstractJumper jumper=(AbstractJumper)cls.newInstance();
			jumper.setRequestCode(requestCode);
			jumper.setIntent(intent);
			return jumper.startActiviy(context,url,isFinish);
		} catch (ClassNotFoundException e) {
			// Each of the three reflection failures starts the fallback Intent when it is usable,
			// yet the method still reports false.
			fallbackStart(context,url,intent,requestCode);
            e.printStackTrace();
			return false;
		} catch (InstantiationException e) {
			fallbackStart(context,url,intent,requestCode);
			e.printStackTrace();
			return false;
		} catch (IllegalAccessException e) {
			fallbackStart(context,url,intent,requestCode);
			e.printStackTrace();
			return false;
		}
	}

	private void fallbackStart(Context context,String url, Intent intent,int reqCode){
		// Only an Intent with an explicit component is started. From an Activity,
		// startActivityForResult delivers reqCode; from any other context, reqCode is dropped.
		if(intent!=null&&intent.getComponent()!=null) {
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, reqCode);
			} else {
				context.startActivity(intent);
			}
		}else{
			LogUtils.d("还未实现 " + url + " 跳转");
		}
	}

	public HashMap<String,String> parseQuery(String url){
		return parseQuery(url,null,null);
	}
	/**
	 * 此方法用来替换参数中的转译字符
	 * @param url        要解析的链接
	 * @param transform  需要替换的参数
	 * @param value      替换的数据
	 * @return   返回解析后的HashMap
	 */
	public HashMap<String,String> parseQuery(String url, String[] transform, String[] value){
		// Never returns null. Pairs without "=" or with an empty value are skipped. For "a=b=c"
		// the value is "b=c". A repeated key keeps its last value. Values are UTF-8 decoded, and a
		// decoded value found in transform is replaced by the entry at the same index in value,
		// but only when both arrays have the same length.
		HashMap<String, String> map = new HashMap<String, String>();
		if(TextUtils.isEmpty(url)) return map;
		// Only text after the first "?" is parsed. "p?" gives an empty query, and the next check
		// then returns the empty map.
		if(url.indexOf("?")==-1||url.indexOf("?")==url.length()) return map;
		String queryStr = url.substring(url.indexOf("?")+1);
		String[] queryArr = TextUtils.isEmpty(queryStr)?null:queryStr.split("&");
		if(queryArr==null||queryArr.length==0) return  map;
		for (int i = 0; i < queryArr.length; i++) {
			String[] queryItemArr = queryArr[i].split("=", 2);
			if(queryItemArr==null||queryItemArr.length<=1||queryItemArr[1].isEmpty()) continue;
			try {
				// A malformed percent escape throws IllegalArgumentException; that pair is skipped
				// and the remaining pairs are still parsed.
				String val = URLDecoder.decode(queryItemArr[1],"UTF-8");
				boolean markBool = StringUtils.inArrays(transform,val)&&transform!=null&&value!=null&&transform.length==value.length;
				// Example: with transform {"x"}, value {"y"} and query "k=x", the map gets k=y;
				// with arrays of unequal length it gets k=x.
				map.put(queryItemArr[0],markBool?value[StringUtils.arraysIndexOf(transform,val)]:val);
			} catch (UnsupportedEncodingException | IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	public void putParamsToIntent(HashMap<String,String> map,Intent terminal){
		// A null map does nothing. Each entry becomes a String extra and overwrites any extra of
		// the same name already in terminal.
		if(map==null) return;
		Iterator iter = map.keySet().iterator();
		while (iter.hasNext()) {
			String name = (String) iter.next();
			terminal.putExtra(name, map.get(name));
		}
	}

	/**
	 * Mail links open through ACTION_SENDTO and count as handled even when no mail app exists.
	 * Phone links are normalized by retrievePhoneNumber and dialled from a CALL_PHONE permission
	 * callback. With a non-Activity context nothing is started, yet true is still returned.
	 */
	private boolean openTelOrMail(final Context context, String url, boolean finish, int requestCode) {
		if (requestCode != 2 && !url.startsWith("tel:")) {
			if (url.startsWith("mailto:")) {
				Intent email=new Intent(Intent.ACTION_SENDTO);
				email.setData(Uri.parse(url));
				try {
					context.startActivity(email);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				return true;
			}
			return false;
		}
		final String rawPhoneNumber = retrievePhoneNumber(url);
		PermissionHelper.PermissionCallback callback=new PermissionHelper.PermissionCallback() {
			@Override
			public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
				// If the permission is already held, PermissionHelper calls back at once with a
				// new int array whose entries default to 0, the value of PERMISSION_GRANTED, so
				// dialling happens right away. Otherwise it asks the system and only stores this
				// callback.
				if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(rawPhoneNumber));
					context.startActivity(intent);
				}

			}
		};
		if(context instanceof Activity) {
			PermissionHelper.getInstance().requestPermissions((Activity)context, new String[]{Manifest.permission.CALL_PHONE}, callback);
		}
		return true;
	}

	/**
	 * Takes the first number the phone library finds as possible for the device's default country
	 * and returns "tel:" plus its raw text. With no match, the URL is returned unchanged.
	 */
	private String retrievePhoneNumber(String url) {
		String result = url;
		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		final Iterable<PhoneNumberMatch> phoneNumberMatch =
				phoneUtil.findNumbers(url, Locale.getDefault().getCountry(), PhoneNumberUtil.Leniency.POSSIBLE, Long.MAX_VALUE);
		if (phoneNumberMatch != null && phoneNumberMatch.iterator().hasNext()) {
			result = TextUtils.concat("tel:", phoneNumberMatch.iterator().next().rawString()).toString();
		}
		return result;
	}

	public String getScheme(){
		return  TextUtils.concat(scheme,"://").toString();
	}

	/**
	 * Returns this so calls can be chained. Passing null turns both interceptor hooks off.
	 */
	public UrlRouter setInterceptor(UrlInterceptor interceptor){
		this.interceptor = interceptor;
		return this;
	}

}
