/*
 * Builds the deposit history screen. It inflates the layout, stores the list view and a new empty
 * Transaction list on public fields, then starts an asynchronous history request.
 * DepositHistoryCallback later fills that list and attaches the adapter. Both fields are set
 * before enqueue because the callback reads them.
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

import app.history.CreditHistoryAdapter;

import model.Transaction;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public final class DepositHistoryFragment extends Fragment {
    /**
     * Set by DepositHistoryCallback after a successful reply; null until then.
     */
    public CreditHistoryAdapter depositHistoryAdapter;
    public ArrayList<Transaction> historyList;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Retrofit.Builder builder;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_wallet__deposits__history, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026istory, container, false)");
        View findViewById = inflate.findViewById(R.id.allrv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.allrv)");
        this.recyclerView = (RecyclerView) findViewById;
        // A new list on each onCreateView, so rows from an earlier view are dropped before the
        // callback refills this one.
        this.historyList = new ArrayList<>();
        builder = new Retrofit.Builder();
        // Retrofit requires a base URL ending in "/", which the appended path supplies; a
        // malformed saved URL makes baseUrl throw IllegalArgumentException.
        builder.baseUrl(PrefsHelper.getBaseUrl(requireContext()) + "/appapi/api/");
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService apiService = builder.build().create(ApiService.class);
        JsonObject params = new JsonObject();
        // The request body is a JSON object with these four properties read through PrefsHelper;
        // requireContext throws IllegalStateException if the fragment is not attached.
        params.addProperty("apikey", PrefsHelper.getApiKey(requireContext()));
        params.addProperty("appkey", PrefsHelper.getAppKey(requireContext()));
        params.addProperty("mid", PrefsHelper.getMid(requireContext()));
        params.addProperty("userid", PrefsHelper.getUserId(requireContext()));
        apiService.getTransactionHistory(params).enqueue(new DepositHistoryCallback(this));
        return inflate;
    }
}
