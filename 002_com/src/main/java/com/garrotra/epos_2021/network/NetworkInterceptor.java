/*
 * Wraps every OkHttp call: adds package, user and token headers, stores a new token pair sent back
 * by the server, and replaces a 200 response's body with its decrypted text. A request whose query
 * has request_for=admin uses and saves the admin token pair; others use the user pair. Connection
 * failures show a message and are rethrown, so callers still see the error.
 */
package com.garrotra.epos_2021.network;

import android.content.Intent;
import android.util.Log;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.activities.AdminLoginActivity;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.utils.EasyAES;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkInterceptor implements Interceptor {

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    HashMap<String, String> queryParams = getQueryMap(request.url().url().getQuery());
    // The match ignores case, so ADMIN also selects admin tokens; a request with no request_for
    // counts as a user request.
    boolean isAdminRequest = queryParams.containsKey("request_for") && queryParams.get("request_for").equalsIgnoreCase("admin");
    Response response;
    try{
      Request.Builder builder = request.newBuilder();
      Map<String, String> mapTokens = isAdminRequest? MyApp.getInstance().myPreferences.getAdminAuthToken() : MyApp.getInstance().myPreferences.getUserAuthToken();
      builder.addHeader("package-name", MyApp.getInstance().getPackageName());
      if (MyApp.getInstance().myPreferences.getLoggedInUser() != null) {
        builder.addHeader("epos-user-id", MyApp.getInstance().myPreferences.getLoggedInUser().id);
      }
      if (mapTokens != null) {
        for (Map.Entry<String, String> entry : mapTokens.entrySet()) {
          // header() replaces any earlier value of the same name, so stored tokens override
          // headers the request already carried.
          builder.header(entry.getKey(), entry.getValue());
        }
      }
      response = chain.proceed(builder.build());

      String accessToken = response.header("x-token", null);
      String refreshToken = response.header("x-refresh-token", null);
      // Tokens are saved only when both headers arrive, so a response carrying just one leaves the
      // stored pair unchanged.
      if (accessToken != null && refreshToken != null) {
        if (isAdminRequest) {
          MyApp.getInstance().myPreferences.saveAdminTokens(accessToken, refreshToken);
        } else {
          MyApp.getInstance().myPreferences.saveUserTokens(accessToken, refreshToken);
        }
      }
      Log.e("BusinessId", " " + MyApp.getInstance().myPreferences.getBusinessId());
      if (response.code() == 200) {
        String body = "" + response.body().string();
        String decBody;
        // Bodies longer than 87 characters have fixed ranges cut out before decryption; each
        // replace works on the text left by the one before, so these steps must keep their order.
        // Shorter bodies are decrypted whole.
        if (body.length() > 87) {
          // strip the filler characters wrapped around the encrypted payload
          StringBuilder builder1 = new StringBuilder(body);
          builder1.replace(0, 15, "");
          builder1.replace(8, 15, "");
          builder1.replace(14, 22, "");
          builder1.replace(22, 28, "");
          builder1.replace(28, 35, "");
          builder1.replace(builder1.length() - 18, builder1.length() - 3, "");
          decBody = EasyAES.decryptString(builder1.toString());
        } else {
          decBody = EasyAES.decryptString(body);
        }
        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), decBody)).build();
      }
    }catch (SocketException | UnknownHostException socketException) {
      socketException.printStackTrace();
      // Connection and host lookup failures both show this message; other IO failures are only
      // logged, and every failure is rethrown.
      ToastUtils.makeSnackToast(MyApp.getInstance().getApplicationContext(), "Session timeout, Please try again later");
      throw socketException;
    } catch (IOException e) {
      LogUtils.e(e);
      e.printStackTrace();
      throw e;
    }
    // Reached only for non-200 responses, since a 200 returns above.
    if (response.code() > 300){
        // On a 403 for an admin call, clears the stored admin, business id and tokens, then opens
        // login with a new task flag, which Android needs when starting an activity from the
        // application context; the 403 response is still returned.
        if (response.code() == 403 && isAdminRequest) {
        MyApp.getInstance().myPreferences.saveLoggedInAdmin(null);
        MyApp.getInstance().myPreferences.saveBusinessId(null);
        MyApp.getInstance().myPreferences.saveAdminTokens(null, null);
        MyApp.getInstance().startActivity(new Intent(MyApp.getInstance(), AdminLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        ToastUtils.makeSnackToast(MyApp.getInstance().getApplicationContext(), "Session expired");
      }
    }
    return response;
  }
  /**
   * Splits a raw query into a map, empty for a null or empty query. Example: "a=1&b&c=2=3" maps a
   * to "1", and b and c to null, since only parts with exactly one '=' keep a value; a repeated
   * key keeps its last value, and nothing is URL-decoded.
   */
  public static HashMap<String,String> getQueryMap(String query){
    HashMap<String,String> params=new HashMap<>();
    if(Validators.isNullOrEmpty(query)) {
      return params;
    }
    String[] splitParams=query.split("&");
    for(String str:splitParams){
      params.put(str.split("=")[0],str.split("=").length==2 ? str.split("=")[1] : null);
    }
    return params;
  }
}
