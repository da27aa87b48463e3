package app.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.R;

import java.util.ArrayList;

import r.PrefsHelper;

import r3.ApiService;

import t2.JsonObject;

import app.history.WithdrawHistoryAdapter;

import u3.Transaction;

import v4.Intrinsics;

import w5.Retrofit;

import x5.GsonConverterFactory;

/**
 * Withdrawal history screen. The list fills asynchronously through WithdrawHistoryCallback after
 * the view is returned.
 */
public final class WithdrawHistoryFragment extends Fragment {
    public WithdrawHistoryAdapter withdrawHistoryAdapter;
    public ArrayList<Transaction> historyList;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Retrofit.Builder builder;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_wallet_withdrawal_history, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026istory, container, false)");
        View findViewById = inflate.findViewById(R.id.allrv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.allrv)");
        this.recyclerView = (RecyclerView) findViewById;
        // The view and list fields must be set before enqueueing, because the callback reads both
        // and throws if either is unset.
        this.historyList = new ArrayList<>();
        builder = new Retrofit.Builder();
        // The suffix ends with "/", as Retrofit requires of a base URL.
        builder.baseUrl(PrefsHelper.getBaseUrl(H()) + "/appapi/api/");
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService apiService = (ApiService) builder.build().b();
        JsonObject params = new JsonObject();
        // The body holds the stored keys and user id, read from preferences each time the view is
        // created.
        params.addProperty("apikey", PrefsHelper.getApiKey(H()));
        params.addProperty("appkey", PrefsHelper.getAppKey(H()));
        params.addProperty("mid", PrefsHelper.getMerchantId(H()));
        params.addProperty("userid", PrefsHelper.getUserId(H()));
        apiService.getHistory(params).enqueue(new WithdrawHistoryCallback(this));
        return inflate;
    }
}
