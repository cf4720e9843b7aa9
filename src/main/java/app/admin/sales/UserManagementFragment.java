/*
 * Admin screen that lists users. It binds its layout, builds a session, hands it to a
 * fragment-scoped AdminUserManagerViewModel and starts the first load, then wires the list
 * adapter, pull-to-refresh, the add button and LiveData observers. User actions go from the
 * adapter's click handlers through UserEditDialogPresenter and AdminPresenterHolder back to this
 * fragment and on into the view model. The view model's LiveData fields report loading, errors and
 * create, update or delete outcomes back as spinners and toasts.
 */
package app.admin.sales;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.admin.adapter.UserAdapter;
import app.admin.users.AdminUserManagerViewModel;
import app.manager.UserSession;

import com.cyrivo.blsmy01.databinding.FragmentAdminUserManagementBinding;

/**
 * Fragment for managing users in the admin panel.
 */
public class UserManagementFragment extends Fragment {

    public static final int placeholder;

    /**
     * Non-null only from onCreateView until onDestroyView; helpers and observers that read it must
     * run within that window.
     */
    public FragmentAdminUserManagementBinding binding;
    public AdminUserManagerViewModel viewModel;
    public UserAdapter userAdapter;
    public RecyclerView recyclerView;
    public UserSession tokenManager;

    static {
        placeholder = 0;
    }

    // 输入验证方法
    public final boolean validateInput(String username, String email, String password) {
        if (username.isEmpty()) {
            Toast.makeText(getActivity(), "请输入用户名", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (email.isEmpty()) {
            Toast.makeText(getActivity(), "请输入邮箱", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(getActivity(), "请输入有效的邮箱地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 如果password为null，跳过验证
        if (password != null && password.isEmpty()) {
            Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAdminUserManagementBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化TokenManager
        tokenManager = new UserSession(getActivity());

        // 初始化ViewModel
        viewModel = new ViewModelProvider(this).get(AdminUserManagerViewModel.class);
        // The session is set before loadUsers so the first load already has it; each recreation of
        // the view assigns a new session to the retained view model.
        viewModel.session = tokenManager;  // 直接设置
        viewModel.loadUsers();

        setupRecyclerView();
        setupRefreshLayout();
        observeViewModel();
        setupAddButton();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view, and the view-bound observers have
        // already stopped by this point.
        binding = null;
    }

    private void setupRecyclerView() {
        recyclerView = binding.recyclerViewUsers;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        userAdapter = new UserAdapter();
        userAdapter.actionListener = new UserEditDialogPresenter(this);
        userAdapter.eventListener = new AdminPresenterHolder(this);
        recyclerView.setAdapter(userAdapter);
    }

    private void setupRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    private void observeViewModel() {
        // Every observer is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed and added again on the next onViewCreated.
        viewModel.users.observe(getViewLifecycleOwner(), new ProductListObserver(this));

        viewModel.loading.observe(getViewLifecycleOwner(), new LoadingObserver2(this));

        viewModel.refreshing.observe(getViewLifecycleOwner(), new LoadingObserver(this));

        viewModel.errorMessage.observe(getViewLifecycleOwner(), new ToastObserver(this));

        viewModel.createSucceeded.observe(getViewLifecycleOwner(), new UserCreatedObserver(this));

        viewModel.updateSucceeded.observe(getViewLifecycleOwner(), new UserUpdatedObserver(this));

        viewModel.deleteSucceeded.observe(getViewLifecycleOwner(), new UserDeletedObserver(this));
    }

    private void setupAddButton() {
        binding.btnAddUser.setOnClickListener(new AddUserClickListener(this));
    }

}
