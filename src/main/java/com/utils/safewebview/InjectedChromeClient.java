/*
 * Builds, once in the constructor, a JavaScript snippet that defines one stub function per
 * callable scope method; each stub sends the method name and its arguments as JSON through
 * prompt() behind the PREFIX marker. onProgressChanged keeps loading that snippet into the page,
 * and onJsPrompt catches prompts carrying the marker. It then finds the static method by name and
 * argument count, calls it and confirms the prompt with the result as text. isCallable is the one
 * filter that both the snippet and the dispatch use.
 */
package com.utils.safewebview;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Gives the page a JS object named injectedName whose functions call the public static methods
 * of a scope class. The calls travel through prompt() rather than addJavascriptInterface, so the
 * page reaches only those methods. Each method takes the WebView first, then String arguments.
 */
public class InjectedChromeClient extends WebChromeClient {
    /**
     * Marks prompts meant for this bridge; any other prompt gets the default handling.
     */
    private static final String PREFIX = "injected:";
    private final Class<?> scope;
    private final String script;

    public InjectedChromeClient(String injectedName, Class<?> scope) {
        this.scope = scope;
        // The window check makes every injection after the first on the same page do nothing, so
        // the stubs already there are kept.
        StringBuilder js = new StringBuilder("javascript:(function(){if(window." + injectedName + ")return;var o={};");
        for (Method m : scope.getDeclaredMethods()) {
            if (isCallable(m)) {
                // Each stub returns prompt()'s value, which is the string onJsPrompt confirms, so
                // page code gets the method's result synchronously.
                js.append("o.").append(m.getName()).append("=function(){return prompt('").append(PREFIX)
                        .append("'+JSON.stringify({method:'").append(m.getName())
                        .append("',args:Array.prototype.slice.call(arguments)}));};");
            }
        }
        script = js.append("window.").append(injectedName).append("=o;})()").toString();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Injected again while loading, as a new page drops what the previous one had.
        if (newProgress > 25) {
            // Runs on every progress step above 25, so the snippet may be loaded many times per
            // page.
            view.loadUrl(script);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (message == null || !message.startsWith(PREFIX)) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        String value;
        try {
            // A message that is not a JSON object, or lacks method or args, throws here and is
            // answered with an empty string.
            value = call(view, JSON.parseObject(message.substring(PREFIX.length())));
        } catch (RuntimeException e) {
            value = "";
        }
        // Bridge prompts are always confirmed and reported as handled, so the page never shows a
        // prompt dialog for them.
        result.confirm(value);
        return true;
    }

    private String call(WebView view, JSONObject request) {
        String name = request.getString("method");
        JSONArray args = request.getJSONArray("args");
        for (Method m : scope.getDeclaredMethods()) {
            // Matched by name and by argument count plus one for the WebView; e.g. a stub called
            // with two arguments matches only a three-parameter method, and no match gives "".
            if (isCallable(m) && m.getName().equals(name) && m.getParameterTypes().length == args.size() + 1) {
                Object[] values = new Object[args.size() + 1];
                values[0] = view;
                for (int i = 0; i < args.size(); i++) {
                    // Every argument is passed on as a string; numbers or objects from the page
                    // become text through getString.
                    values[i + 1] = args.getString(i);
                }
                try {
                    Object value = m.invoke(null, values);
                    // A null result becomes "" and anything else goes through String.valueOf, e.g.
                    // an int 5 returns "5".
                    return value == null ? "" : String.valueOf(value);
                } catch (Exception e) {
                    // Exceptions thrown inside the method are answered with "", the same as an
                    // unknown method.
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * Public static, WebView first, then only String parameters; e.g. (WebView, String, int) is
     * rejected and never offered to the page.
     */
    private static boolean isCallable(Method m) {
        Class<?>[] types = m.getParameterTypes();
        if (!Modifier.isPublic(m.getModifiers()) || !Modifier.isStatic(m.getModifiers())
                || types.length == 0 || types[0] != WebView.class) {
            return false;
        }
        for (int i = 1; i < types.length; i++) {
            if (types[i] != String.class) {
                return false;
            }
        }
        return true;
    }
}
