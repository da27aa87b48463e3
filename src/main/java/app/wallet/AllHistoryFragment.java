/*
 * Shows the full transaction history in a RecyclerView. onCreateView inflates the layout, binds
 * allRecyclerView and creates an empty historyList. It then builds a Retrofit client and enqueues
 * the history request, whose AllHistoryCallback fills the list and attaches the adapter. Both
 * fields must be set before enqueue because the callback reads them.
 */
package app.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.R;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import prefs.PrefsHelper;
import core.ApiService;
import com.google.gson.JsonObject;
import app.history.AllHistoryAdapter;
import model.Transaction;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AllHistoryFragment extends Fragment {
    /**
     * These fields are public so AllHistoryCallback can read and replace them. allHistoryAdapter
     * stays null until the first successful reply.
     */
    public RecyclerView allRecyclerView;
    public ArrayList<Transaction> historyList;
    public AllHistoryAdapter allHistoryAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_wallet__all__history, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…istory, container, false)");
        View findViewById = view.findViewById(R.id.allrv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.allrv)");
        this.allRecyclerView = (RecyclerView) findViewById;
        // Each new view gets a fresh list and fires a new request.
        this.historyList = new ArrayList<>();
        Retrofit.Builder builder = new Retrofit.Builder();
        String url = PrefsHelper.getBaseUrl(requireContext());
        // Retrofit requires a base URL ending in a slash, so a stored base of X becomes
        // X/appapi/api/.
        builder.baseUrl(url + "/appapi/api/");
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService apiService = builder.build().create(ApiService.class);
        JsonObject params = new JsonObject();
        // Credentials and ids are read from PrefsHelper and sent together in one JSON body.
        params.addProperty("apikey", PrefsHelper.getApiKey(requireContext()));
        params.addProperty("appkey", PrefsHelper.getAppKey(requireContext()));
        params.addProperty("mid", PrefsHelper.getMid(requireContext()));
        params.addProperty("userid", PrefsHelper.getUserId(requireContext()));
        Call<ResponseBody> call = apiService.getTransactionHistory(params);
        call.enqueue(new AllHistoryCallback(this));
        return view;
    }
}
