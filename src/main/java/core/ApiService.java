/*
 * Declares each backend endpoint as a Retrofit POST call that takes a Gson JSON object and returns
 * the raw response body. Each method names only a relative path. The base URL comes from the
 * Retrofit builder that creates the proxy, and callers enqueue the returned call with their own
 * callback. The paths have no leading slash, so they resolve under the base URL's path, which
 * Retrofit requires to end in a slash.
 */
package core;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's backend, under <BaseUrl>/appapi/api/. Every request posts a JSON object; every reply is
 * read as text and parsed as JSON by its callback.
 */
public interface ApiService {

    /**
     * The splash config request calls this through its own client built on the config URL, not the
     * usual base URL.
     */
    @POST("app_key")
    Call<ResponseBody> fetchAppKey(@Body JsonObject params);

    @POST("login")
    Call<ResponseBody> login(@Body JsonObject params);

    @POST("register")
    Call<ResponseBody> register(@Body JsonObject params);

    /**
     * Method names differ from paths here: forgot_password maps to requestOtp and verify_otp to
     * submitOtp. Match server routes by path, not by name.
     */
    @POST("forgot_password")
    Call<ResponseBody> requestOtp(@Body JsonObject params);

    @POST("resend_otp")
    Call<ResponseBody> resendOtp(@Body JsonObject params);

    @POST("verify_otp")
    Call<ResponseBody> submitOtp(@Body JsonObject params);

    @POST("reset_password")
    Call<ResponseBody> resetPassword(@Body JsonObject params);

    @POST("change_password")
    Call<ResponseBody> changePassword(@Body JsonObject params);

    /**
     * The demo dashboard posts the result of IndexedClickListener.ids here to fill its user
     * details.
     */
    @POST("user_details")
    Call<ResponseBody> getUserDetails(@Body JsonObject params);

    @POST("dashboard")
    Call<ResponseBody> getDashboard(@Body JsonObject params);

    @POST("profile")
    Call<ResponseBody> requestProfile(@Body JsonObject params);

    @POST("update_profile")
    Call<ResponseBody> updateProfile(@Body JsonObject params);

    @POST("enquiry")
    Call<ResponseBody> sendEnquiry(@Body JsonObject params);

    @POST("notice")
    Call<ResponseBody> getNotices(@Body JsonObject params);

    @POST("contact")
    Call<ResponseBody> getContactInfo(@Body JsonObject params);

    /**
     * getGameList and fetchGameList have similar names but post to game_list and
     * galidesawar_game_list. The path decides which list comes back.
     */
    @POST("game_list")
    Call<ResponseBody> getGameList(@Body JsonObject params);

    @POST("galidesawar_game_list")
    Call<ResponseBody> fetchGameList(@Body JsonObject params);

    @POST("starline_game_list")
    Call<ResponseBody> getStarlineGames(@Body JsonObject params);

    @POST("galidesawar_chart")
    Call<ResponseBody> fetchChartRates(@Body JsonObject params);

    @POST("starline_chart")
    Call<ResponseBody> getStarlineChart(@Body JsonObject params);

    /**
     * A Call can run only once. Sending a bid again needs call.clone() or a fresh call, and each
     * one is a separate post to the server.
     */
    @POST("place_bid")
    Call<ResponseBody> placeBid(@Body JsonObject params);

    @POST("bid_history")
    Call<ResponseBody> getBidHistory(@Body JsonObject params);

    @POST("gali_bid_history")
    Call<ResponseBody> getGaliBidHistory(@Body JsonObject params);

    @POST("starline_bid_history")
    Call<ResponseBody> getStarlineBidHistory(@Body JsonObject params);

    @POST("win_history")
    Call<ResponseBody> getWinHistory(@Body JsonObject params);

    @POST("gali_win_history")
    Call<ResponseBody> getGaliWinHistory(@Body JsonObject params);

    @POST("starline_win_history")
    Call<ResponseBody> getStarlineWinHistory(@Body JsonObject params);

    @POST("transaction_history")
    Call<ResponseBody> getTransactionHistory(@Body JsonObject params);

    @POST("add_money")
    Call<ResponseBody> addMoney(@Body JsonObject params);

    @POST("payment_content")
    Call<ResponseBody> getPaymentContent(@Body JsonObject params);

    @POST("withdraw_list")
    Call<ResponseBody> getWithdrawList(@Body JsonObject params);

    @POST("withdraw")
    Call<ResponseBody> requestWithdraw(@Body JsonObject params);

    /**
     * account_details only reads. update_account and update_bank are separate writes, so account
     * and bank fields go to different paths.
     */
    @POST("account_details")
    Call<ResponseBody> getAccountDetails(@Body JsonObject params);

    @POST("update_account")
    Call<ResponseBody> updateAccountDetails(@Body JsonObject params);

    @POST("update_bank")
    Call<ResponseBody> updateBankDetails(@Body JsonObject params);

    @POST("delete_account")
    Call<ResponseBody> deleteAccount(@Body JsonObject params);

}
