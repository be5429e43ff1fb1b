/*
 * Stores and reads the login token and the user's profile in one private SharedPreferences file
 * named user, the same file RequestUtil reads for its rongToken. Writes use commit, so they are
 * saved when the method returns. Reads default missing keys to an empty string, so a logged-out
 * user comes back from getUser with all fields empty and getToken returns "".
 */
package com.galdabex.homeandschool.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.galdabex.homeandschool.entity.User;

public class UserUtil {
    private static final String USER_SHAREPREFERENCE = "user";
    private static final String TOKEN_KEY = "userToken";

    public static void saveToken(Context context, String token) {
        // A null token is ignored and any earlier token stays in place.
        if (token != null) {
            SharedPreferences mSharedPreferences = context.getSharedPreferences(USER_SHAREPREFERENCE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString(TOKEN_KEY, token);
            editor.commit();
        }
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences(USER_SHAREPREFERENCE, Context.MODE_PRIVATE).getString(TOKEN_KEY, "");
    }

    public static void saveUser(Context context, User user) {
        if (user != null) {
            SharedPreferences mSharedPreferences = context.getSharedPreferences(USER_SHAREPREFERENCE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("userId", user.getUserId());
            // A null or empty portrait or name is not written, so the previously saved value is
            // kept; the id and student fields are written as given.
            if (user.getPortrait() != null && !user.getPortrait().equals("")) {
                editor.putString("portrait", user.getPortrait());
            }
            if (user.getName() != null && !user.getName().equals("")) {
                editor.putString("name", user.getName());
            }
            editor.putString("studentNum", user.getStudentNum());
            editor.putString("studentName",user.getStudentName());
            editor.putString("schoolId",user.getSchoolId());//学校ID
            editor.putString("gradeId",user.getGradeId());  //年级ID
            editor.putString("classId",user.getClassId());//班级ID
            editor.commit();
        }
    }
    public static User getUser(Context context) {
        User mUser = new User();
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_SHAREPREFERENCE, Context.MODE_PRIVATE);
        mUser.setUserId(sharedPreferences.getString("userId", ""));
        mUser.setName(sharedPreferences.getString("name", ""));
        mUser.setStudentNum(sharedPreferences.getString("studentNum",""));
        mUser.setStudentName(sharedPreferences.getString("studentName",""));
        mUser.setSchoolId(sharedPreferences.getString("schoolId",""));
        mUser.setGradeId(sharedPreferences.getString("gradeId", ""));
        mUser.setClassId(sharedPreferences.getString("classId", ""));
        mUser.setPortrait(sharedPreferences.getString("portrait", ""));
        return mUser;
    }

    /**
     * Clears the whole user file, including the token and the rongToken, not just the profile
     * fields.
     */
    public static void loginOut(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_SHAREPREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }
}
