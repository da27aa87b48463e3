/*
 * Builds the withdrawal history screen by inflating its layout, storing the RecyclerView and a new
 * empty Transaction list on public fields, and enqueuing a history request.
 * WithdrawHistoryCallback fills the list and attaches a DebitHistoryAdapter when the reply comes.
 * Both fields are assigned before enqueue because the callback reads them.
 */
package app.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.R;

import java.util.ArrayList;

import prefs.PrefsHelper;

import core.ApiService;

import com.google.gson.JsonObject;

import app.history.DebitHistoryAdapter;

import model.Transaction;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public final class WithdrawHistoryFragment extends Fragment {
    /**
     * Stays null until a successful reply reaches WithdrawHistoryCallback.
     */
    public DebitHistoryAdapter withdrawHistoryAdapter;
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
        // A fresh list per onCreateView, so the callback fills rows for the current view only.
        this.historyList = new ArrayList<>();
        builder = new Retrofit.Builder();
        // The appended path ends in "/", as Retrofit requires of a base URL; an invalid saved URL
        // makes baseUrl throw IllegalArgumentException.
        builder.baseUrl(PrefsHelper.getBaseUrl(requireContext()) + "/appapi/api/");
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService apiService = builder.build().create(ApiService.class);
        JsonObject params = new JsonObject();
        // Four properties read through PrefsHelper form the JSON body; requireContext throws
        // IllegalStateException if the fragment is detached.
        params.addProperty("apikey", PrefsHelper.getApiKey(requireContext()));
        params.addProperty("appkey", PrefsHelper.getAppKey(requireContext()));
        params.addProperty("mid", PrefsHelper.getMid(requireContext()));
        params.addProperty("userid", PrefsHelper.getUserId(requireContext()));
        apiService.getTransactionHistory(params).enqueue(new WithdrawHistoryCallback(this));
        return inflate;
    }
}
