/*
 * Shows the admin dashboard: four summary cards for users, products, orders and sales, plus a
 * progress bar and error toasts. onCreate builds the session. onCreateView copies it into the view
 * model, starts the dashboard request if logged in, and registers the observers. onViewCreated
 * then sets the card colours, labels and update-time text. Results reach the screen only through
 * the view model's LiveData, which the Dashboard observer classes write into the binding.
 */
package app.admin.sales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.FragmentAdminDashboardBinding;

import app.admin.users.DashboardErrorConsumer;
import app.admin.users.DashboardLoadConsumer;
import app.admin.users.DashboardViewModel;
import app.manager.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AdminDashboardFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. The observers read it, which works because
     * they are bound to the view lifecycle and stop receiving once the view is destroyed.
     */
    public FragmentAdminDashboardBinding binding;

    public UserSession session;
    public DashboardViewModel viewModel;

    // ==================== 生命周期 ====================

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentAdminDashboardBinding.inflate(inflater, container, false);

        // ViewModelProvider(this) returns the same view model for this fragment across view
        // recreations, so its state is kept while the session is reassigned on each new view.
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        // onCreate runs before onCreateView, so the session has already been built at this point.
        viewModel.session = session;

        // 初始化加载
        if (session != null && session.isLoggedIn() && viewModel.session.getToken() != null) {
            viewModel.loading.setValue(Boolean.TRUE);
            // For a stored token abc, the header value becomes Bearer abc.
            String token = "Bearer " + viewModel.session.getToken();
            // The call runs on an I/O thread and its results come back on the main thread, where
            // the consumers can set LiveData values. The subscription is kept in the view model's
            // disposables. Because this sits in onCreateView, every new view issues a new request.
            Disposable disposable = viewModel.apiService.getAdminDashboard(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DashboardLoadConsumer(viewModel), new DashboardErrorConsumer(viewModel));
            viewModel.disposables.add(disposable);
        } else {
            // No request is made; the toast observer registered below shows this message.
            viewModel.errorMessage.setValue("请先登录");
        }

        observeViewModel();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 卡片颜色
        binding.userCountCard.setCardBackgroundColor(
                getResources().getColor(R.color.admin_purple)
        );
        binding.productCountCard.setCardBackgroundColor(
                getResources().getColor(R.color.admin_pink)
        );
        binding.orderCountCard.setCardBackgroundColor(
                getResources().getColor(R.color.admin_blue)
        );
        binding.salesCard.setCardBackgroundColor(
                getResources().getColor(R.color.admin_green)
        );

        // 卡片文字
        binding.tvUserCountLabel.setText(R.string.total_users);
        binding.tvProductCountLabel.setText(R.string.total_products);
        binding.tvOrderCountLabel.setText(R.string.total_orders);
        binding.tvSalesLabel.setText(R.string.total_sales);

        // The placeholder in last_updated is filled with the fixed text Just now, and that one
        // string is put on all four cards.
        String updateTime = getResources().getString(
                R.string.last_updated,
                "Just now"
        );

        binding.tvUserCountUpdateTime.setText(updateTime);
        binding.tvProductCountUpdateTime.setText(updateTime);
        binding.tvOrderCountUpdateTime.setText(updateTime);
        binding.tvSalesUpdateTime.setText(updateTime);
    }

    // ==================== ViewModel 绑定 ====================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new UserSession(getActivity());
    }

    /**
     * Each observer is tied to the view lifecycle owner, so it receives values only while the view
     * exists and is removed when the view is destroyed. A newly attached observer also receives
     * whatever value the LiveData currently holds.
     */
    private void observeViewModel() {

        viewModel.totalUsers.observe(
                getViewLifecycleOwner(),
                new DashboardUserCountObserver(this));

        viewModel.totalProducts.observe(
                getViewLifecycleOwner(),
                new DashboardProductCountObserver(this));

        viewModel.totalOrders.observe(
                getViewLifecycleOwner(),
                new DashboardOrderCountObserver(this));

        viewModel.totalRevenue.observe(
                getViewLifecycleOwner(),
                new DashboardSalesObserver(this));

        viewModel.loading.observe(
                getViewLifecycleOwner(),
                new DashboardProgressObserver(this)
        );

        viewModel.errorMessage.observe(
                getViewLifecycleOwner(),
                new DashboardToastObserver(this)
        );
    }
}
