/*
 * Keeps app settings in the app's default SharedPreferences and the corp row id in a separate
 * private "corp_row_id" file, all through static helpers. The put methods write through an Editor
 * and return commit()'s result, which is synchronous. The getters return fixed defaults for absent
 * keys. Objects are stored by Java serialization plus Base64 and read back by reversing both
 * steps. getCorpRowId moves an id found under the same key in the default preferences into the
 * separate file.
 */
package com.utils.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivofen.fookiiapp.common.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import org.apache.commons.codec.binary.Base64;

/**
 * SharedPreferences存储工具
 */
public class SharedpreferencesUtil {

	//限定只能在这个类里面使用
	private static SharedPreferences mPerferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
	
	
	public static boolean putString(String PREFERENCE_KEY,String obj) {
		SharedPreferences.Editor editor = mPerferences.edit();
		editor.putString(PREFERENCE_KEY, obj);
		return editor.commit();//提交修改
	}
	
	
	public static boolean putInt(String PREFERENCE_KEY,int obj) {
		SharedPreferences.Editor editor = mPerferences.edit();
		editor.putInt(PREFERENCE_KEY, obj);
		return editor.commit();//提交修改
	}
	
	
	public static boolean putLong(String PREFERENCE_KEY,long obj) {
		SharedPreferences.Editor editor = mPerferences.edit();
		editor.putLong(PREFERENCE_KEY, obj);
		return editor.commit();//提交修改
	}
	
	
	/**
	 * The Boolean is unboxed, so a null obj throws NullPointerException here.
	 */
	public static boolean putBoolean(String PREFERENCE_KEY,Boolean obj) {
		SharedPreferences.Editor editor = mPerferences.edit();
		editor.putBoolean(PREFERENCE_KEY, obj);
		return editor.commit();//提交修改
	}
	
	
	public static boolean putFloat(String PREFERENCE_KEY,float obj) {
		SharedPreferences.Editor editor = mPerferences.edit();
		editor.putFloat(PREFERENCE_KEY, obj);
		return editor.commit();//提交修改
	}
	
	/**
	 * 存储对象（序列化后以Base64字符串保存）
	 * @param PREFERENCE_KEY
	 * @param obj
	 * @return
	 */
	public static boolean putObject(String PREFERENCE_KEY,Object obj) {
		// Stays false when obj is null or serialization throws, and in both cases nothing is
		// written.
		boolean resule = false;
		if(obj != null){
			SharedPreferences.Editor editor = mPerferences.edit();
	        ByteArrayOutputStream bos = new ByteArrayOutputStream();  
	        ObjectOutputStream oos = null;
			try {
				oos = new ObjectOutputStream(bos);
		        oos.writeObject(obj);
		        byte[] buf = bos.toByteArray();
		        // SharedPreferences stores no byte arrays, so the serialized bytes are kept as
		        // Base64 text.
		        editor.putString(PREFERENCE_KEY,new String(Base64.encodeBase64((buf))));
		        resule = editor.commit();//提交修改
			} catch (IOException e) {
			} finally{
				// Streams are closed in finally so they are released even if writing failed; close
				// errors are ignored.
				try {
					if(oos!=null){
						oos.flush();
						oos.close();
					}
					if(bos!=null){
						bos.flush();
						bos.close();						
					}
				} catch (IOException e) {
				}
			}			
		}
		return resule;
	}

	/**
	 * 保存corpRowId
	 */
	public static void saveCorpRowId(String corpRowId) {
		App.getContext().getSharedPreferences("corp_row_id",
				Context.MODE_PRIVATE).edit().putString("corp_row_id", corpRowId).commit();
	}

	/**
	 * 获取corpRowId，旧位置的值会迁移到独立的存储中
	 */
	public static String getCorpRowId() {
		SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("corp_row_id",
				Context.MODE_PRIVATE);
		// Reads the old location first. Example: the new file is empty and the default preferences
		// hold "abc", so the old key is blanked, "abc" is copied to the new file, and "abc" is
		// returned.
		String corp_row_idold = getString("corp_row_id");
		String corp_row_idnew = sharedPreferences.getString("corp_row_id", "");
		if(StringUtils.isEmpty(corp_row_idnew) && !StringUtils.isEmpty(corp_row_idold)) {
			// Blanking the old entry means later calls find the new value and skip this migration.
			putString("corp_row_id", "");
			sharedPreferences.edit().putString("corp_row_id", corp_row_idold).commit();
			return corp_row_idold;
		}else {
			// Either the new value exists or nothing was found in either place, in which case this
			// is "".
			return corp_row_idnew;
		}  
	}

	/**
	 * 删除corpRowId
	 */
	public static boolean clearCorpRowId() {
		return App.getContext().getSharedPreferences("corp_row_id",
				Context.MODE_PRIVATE).edit().putString("corp_row_id", "").commit();
	}


	
	public static String getString(String PREFERENCE_KEY) {
		return mPerferences.getString(PREFERENCE_KEY, "");
	}
	
	public static int getInt(String PREFERENCE_KEY) {
		// -1 signals absence only if callers never store -1 themselves.
		return mPerferences.getInt(PREFERENCE_KEY, -1);
	}
	
	public static Boolean getBoolean(String PREFERENCE_KEY) {
		return mPerferences.getBoolean(PREFERENCE_KEY, false);
	}

	/**
	 * 默认值为true
	 * @param PREFERENCE_KEY
	 * @return
	 */
	public static boolean getBooleanForDefaultTure(String PREFERENCE_KEY) {
		return mPerferences.getBoolean(PREFERENCE_KEY, true);
	}

	public static long getLong(String PREFERENCE_KEY) {
		return mPerferences.getLong(PREFERENCE_KEY,0);
	}

	public static float getFloat(String PREFERENCE_KEY) {
		return mPerferences.getFloat(PREFERENCE_KEY,0.0f);
	}

	/**
	 * 获取对象
	 * @param PREFERENCE_KEY
	 * @return
	 */
	public static Object getObject(String PREFERENCE_KEY) {
		Object obj = null;
		String base64String;
		// A missing key gives "", which decodes to zero bytes. The ObjectInputStream constructor
		// then throws IOException, which is caught, and the method returns null.
		base64String = mPerferences.getString(PREFERENCE_KEY, "");
		byte[] objBytes = Base64.decodeBase64(base64String.getBytes());
		ByteArrayInputStream bis = new ByteArrayInputStream(objBytes);
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(bis);
			obj = (Object) ois.readObject();
		} catch (ClassNotFoundException e) {
		} catch (StreamCorruptedException e) {
		} catch (IOException e) {
		} finally{
			try {
				if(ois!=null){
					ois.close();
				}
				if(bis!=null){
					bis.close();
				}
			} catch (IOException e) {
			}
		}
		return obj;
	}

	/**
	 *清楚对象
	 * @param PREFERENCE_KEY
	 * @return
	 */
	public static boolean clearObject(String PREFERENCE_KEY){
		SharedPreferences.Editor editor = mPerferences.edit();
		// An empty string is written instead of removing the key, so getObject returns null just
		// as for a missing key.
		editor.putString(PREFERENCE_KEY, "");
		return editor.commit();//提交修改
	}
	
	
	public static void clearAll() {
		SharedPreferences.Editor editor = mPerferences.edit();
		// Clears only the default preferences, so the id in the "corp_row_id" file survives.
		editor.clear();
		editor.commit();//提交修改
	}

}
