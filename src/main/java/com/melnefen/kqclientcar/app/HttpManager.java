/*
 * Wraps a shared Volley queue in static calls. init must run first, since it sets the context the
 * network check reads and the queue every request goes to, and it installs a URL rewriter. post
 * and get check connectivity, add the user's asign and version, queue a StringRequest with a short
 * retry policy and record it in nets for cancel. Each request ends in one RequestData call: a
 * Gson-parsed bean of the caller's class on success, or a BaseBean with isSuccee false on no
 * network, exceptions, Volley errors or unparsable bodies. Callers then test the bean with
 * isSuccee, which also requires errCode "0".
 */
package com.melnefen.kqclientcar.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpManager {


    public static final String TAG = "HttpManager";
    /**
     * Null until init; post and get add to it inside their try blocks.
     */
    public static RequestQueue queues;
    /**
     * Every queued request is added here; entries leave only through cancel.
     */
    public static List<StringRequest> nets = new ArrayList<>();
    public static Gson gson = new Gson();

    public static Context context;

    public static void init(Context con) {
        context = con;
        // HurlStack passes each request URL through the rewriter, so server() applies to both post
        // and get.
        queues = Volley.newRequestQueue(con, new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String url) {
                return server(url);
            }
        }));
    }

    /** The system property kq.server (e.g. http://127.0.0.1:PORT) replaces scheme, host and port (and the path's extra leading slash) of every request. */
    public static String server(String url) {
        String s = System.getProperty("kq.server");
        return s == null ? url : url.trim().replaceFirst("^\\w+://[^/]+/*", s + "/");
    }

    public static void cancel() {
        // Each request is removed from the front before it is cancelled; Volley delivers no
        // response to a cancelled request's listeners.
        while (!nets.isEmpty()) {
            nets.remove(0).cancel();
        }
    }

    /** Adds the signed-in user's asign and the app version to the parameters. */
    private static Map<String, String> signed(Map<String, String> out) {
        // With no signed-in user the map comes back unchanged; otherwise the caller's own map is
        // modified, e.g. a version name 1.0 is sent as A1.0.
        if (App.instance.user != null) {
            out.put("asign", App.instance.user.resultData.getAuthAsignStr());
            out.put("version", "A" + App.getVersionName());
        }
        return out;
    }

    /**
     * 需要捆绑asign  version
     */
    public static void post(Map<String, String> out, Class<?> classOfT, Requester requester) {
        if (cheackNet(requester)) {
            try {
                // The url entry is the endpoint and, being in the map, is also sent in the form
                // body.
                StringRequest request = new StringRequest(Request.Method.POST, out.get("url"), getsucceedListener(classOfT, requester, out.get("url")),
                        getErrorListener(requester, out.get("url"))) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // Volley calls getParams when it builds the body, so signed reads the user
                        // at send time.
                        return signed(out);
                    }
                };
                // 3000 ms timeout, one retry, backoff multiplier 1: the retry waits 3000 + 3000 ×
                // 1 = 6000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(3000, 1, 1));
                queues.add(request);
                nets.add(request);
            } catch (Exception e) {
                // Any exception while building or queueing is reported as a failed bean carrying
                // the url.
                BaseBean in = new BaseBean();
                in.isSuccee = false;
                in.errorInfo = "";
                in.requestSucceeUrl = out.get("url");
                requester.RequestData(in);
            }
        }

    }

    public static void get(Map<String, String> out, Class<?> classOfT, Requester requester) {
        if (cheackNet(requester)) {
            try {
                // Volley sends getParams only in a request body, so a GET carries its parameters in the query.
                signed(out);
                StringBuilder query = new StringBuilder(out.get("url").trim());
                for (Map.Entry<String, String> e : out.entrySet()) {
                    if (!"url".equals(e.getKey())) {
                        query.append(query.indexOf("?") < 0 ? "?" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                                .append("=").append(URLEncoder.encode(e.getValue(), "UTF-8"));
                    }
                }
                // The listeners get the plain url, not the query, so requestSucceeUrl matches what
                // the caller passed.
                StringRequest request = new StringRequest(Request.Method.GET, query.toString(), getsucceedListener(classOfT, requester, out.get("url")),
                        getErrorListener(requester, out.get("url")));

                request.setRetryPolicy(new DefaultRetryPolicy(3000, 1, 1));
                queues.add(request);
                nets.add(request);
            } catch (Exception e) {
                BaseBean in = new BaseBean();
                in.isSuccee = false;
                in.errorInfo = "";
                in.requestSucceeUrl = out.get("url");
                requester.RequestData(in);
            }
        }

    }


    public static Response.Listener<String> getsucceedListener(final Class<?> classOfT, final Requester requester, final String url) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                BaseBean in;
                try {
                    in = (BaseBean) gson.fromJson(result, classOfT);
                } catch (JsonParseException e) {
                    in = null;
                }
                // An empty or non-JSON answer is handed on as a failed request.
                if (in == null) {
                    // Going through the error listener gives callers the same failed bean as a
                    // transport error.
                    getErrorListener(requester, url).onErrorResponse(new VolleyError(result));
                    return;
                }
                // Set on every parsed bean, replacing whatever Gson read for these fields from the
                // body.
                in.errorInfo = "";
                in.isSuccee = true;
                in.requestSucceeUrl = url;
                requester.RequestData(in);
            }
        };

    }

    public static Response.ErrorListener getErrorListener(final Requester requester, final String url) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("test", error.toString() + "      " + error.getLocalizedMessage());
                BaseBean in = new BaseBean();
                in.isSuccee = false;
                in.errorInfo = "";
                in.requestSucceeUrl = url;
                requester.RequestData(in);
            }
        };

    }

    public interface Requester {
        /**
         * Receives both success and failure; check the bean with isSuccee before using it.
         */
        public void RequestData(BaseBean bean);
    }

    public static boolean isSuccee(BaseBean bean) {

        // Null gives false with no toast. A failed transport shows errorInfo; otherwise errCode
        // must equal "0" or errMsg is shown. Failure-path beans have isSuccee false, so their
        // errCode is never read.
        if (bean != null) {
            if (!bean.isSuccee) {
                ToastUtils.showTESTtoast("请求失败  " + bean.errorInfo);
                return false;
            } else if (!bean.errCode.equals("0")) {
                ToastUtils.showTESTtoast(bean.errMsg);
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivityManager) {
            return false;
        } else {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            // No networks, or none of them CONNECTED, ends in false.
            if (null == networkInfo || 0 >= networkInfo.length) {
            } else {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }

        }
        return false;
    }


    private static boolean cheackNet(HttpManager.Requester requester) {
        if (!isNetworkAvailable()) {
            // The bean reported here has no requestSucceeUrl, RequestData runs before post or get
            // returns, and the toast shows even when requester is null.
            if (requester != null) {
                BaseBean in = new BaseBean();
                in.isSuccee = false;
                in.errorInfo = "当前无网络连接";
                requester.RequestData(in);
            }
            ToastUtils.showToast("当前无网络连接，请设置网络");
            return false;
        } else {
            return true;
        }
    }
}
