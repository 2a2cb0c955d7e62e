/*
 * Replaces the process-wide default uncaught-exception handler once init has run. On a crash it
 * starts a thread that shows a toast and posts the stack trace, with app version, system version,
 * screen size and device model, to the crash-log endpoint. It then waits two seconds and ends
 * every activity and the process. The previous handler is used only when the throwable is null.
 */
package com.brivofen.fookiiapp.common;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import com.baidu.upgrade.AppUpdate;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ActivityManager;
import com.utils.tools.LogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

import okhttp3.Call;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    // 程序的Context对象
    private Context context;
    // 系统默认的 UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    // 只创建一个CrashHandler的实例
    private static CrashHandler instance;

    // 保证只有一个CrashHandler实例
    private CrashHandler() {
    }

    // 获取CrashHandler的单例
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        this.context = context;
        // The previous default handler is saved before it is replaced, so it can still be called
        // for crashes this class does not take.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    // 当程序中有异常时，系统自动调用uncaughtException方法
    public void uncaughtException(Thread thread, Throwable throwable) {
        // handleCrash returns false only for a null throwable, so the saved handler runs only
        // then. Any real exception takes the exit branch.
        if (!handleCrash(throwable) && defaultHandler != null) {
            //如果我们没有处理，则把他交给系统处理
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            try {
                // Gives the reporting thread two seconds to show its toast and send the report
                // before the process is killed. Nothing waits for the request to finish.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }

            // 退出应用
            ActivityManager.getActivityManager().appExit();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * 处理应用程序崩溃
     */
    private boolean handleCrash(final Throwable throwable) {
        if (throwable == null)
            return false;
        // A Toast needs a thread with a Looper, so this thread prepares its own and then loops.
        // loop does not return, so the thread lives until the process is killed.
        new Thread() {

            @Override
            public void run() {
                // 创建一个Toast提示用户
                Looper.prepare();

                Toast.makeText(App.getContext(), "很抱歉,出现了一些小意外,应用将强制退出!", Toast.LENGTH_LONG)
                        .show();

                // 发送错误报告到服务器
                reportError(context, throwable);

                Looper.loop();
            }

        }.start();

        return true;
    }

    // 上传错误报告，将错误的信息打印出来，等到post到服务器
    private void reportError(Context context, Throwable throwable) {

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // Prints the full trace, followed by each cause in the chain printed again on its own.
        throwable.printStackTrace(pw);

        /* 获取故障日志 */
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(pw); // 打印堆栈信息
            cause = cause.getCause(); // 继续亲故障中获取异常日志
        }
        pw.close();

        String result = sw.toString();
        // 设置手机型号
        String MODEL = Build.MODEL;
        String RELEASE = Build.VERSION.RELEASE;

        // The screen size comes from getRevolation in height*width form.
        postCrashReport(result, AppUpdate.getVersionName(this.context), RELEASE, CommonHelper.getRevolation(this.context), MODEL);
    }

    //服务器记录崩溃日志
    private void postCrashReport(String result, String clientVersion, String systemVersion, String resolution, String model) {
        ApiParams params = new ApiParams();
        params.append("note", result);
        params.append("client_version", clientVersion);
        params.append("system_version", systemVersion);
        params.append("resolution", resolution);
        params.append("model", model);

        // Upload failures are ignored; a successful upload is only logged.
        HttpUtils.post(context, ApiUrls.systemErrorLogUrl, params, new HttpResultCallBack() {
            @Override
            public void onResponse(HttpResultEntity resultEntity) {
                LogUtils.e("--------success--------");
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
}
