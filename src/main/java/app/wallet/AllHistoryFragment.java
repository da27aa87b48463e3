package app.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.R;

import h5.ResponseBody;

import java.util.ArrayList;

import r.PrefsHelper;
import r3.ApiService;
import t2.RequestParams;
import app.history.AllHistoryAdapter;
import u3.Transaction;
import v4.Intrinsics;
import w5.ApiBuilder;
import w5.Call;
import x5.ApiClientFactory;

/**
 * Shows every wallet transaction. A history request is sent each time the view is created, so
 * returning to this tab fetches again.
 */
public final class AllHistoryFragment extends Fragment {
    public RecyclerView allRecyclerView;
    public ArrayList<Transaction> historyList;
    public AllHistoryAdapter allHistoryAdapter;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_wallet__all__history, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…istory, container, false)");
        View findViewById = view.findViewById(R.id.allrv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.allrv)");
        this.allRecyclerView = (RecyclerView) findViewById;
        // historyList must exist before enqueue, because AllHistoryCallback throws if it is still
        // null when the response arrives.
        this.historyList = new ArrayList<>();
        ApiBuilder.Builder builder = new ApiBuilder.Builder();
        String url = PrefsHelper.getServerUrl(requireContext());
        // The base URL is the stored server URL plus "/appapi/api/". A stored URL that already
        // ends in a slash therefore produces a double slash.
        builder.baseUrl(url + "/appapi/api/");
        builder.client(ApiClientFactory.create());
        Object create = builder.build().create();
        ApiService apiService = (ApiService) create;
        RequestParams params = new RequestParams();
        // The request carries apikey, appkey, mid and userid, all read from preferences through
        // PrefsHelper.
        params.put("apikey", PrefsHelper.getApiKey(requireContext()));
        params.put("appkey", PrefsHelper.getAppKey(requireContext()));
        params.put("mid", PrefsHelper.getMerchantId(requireContext()));
        params.put("userid", PrefsHelper.getUserId(requireContext()));
        Call<ResponseBody> call = apiService.getTransactionHistory(params);
        call.enqueue(new AllHistoryCallback(this));
        return view;
    }
}
