/*
 * RecyclerView adapter for the admin user list. Each row from item_user_admin shows labeled id,
 * name, email, role and status, and gets three click handlers that carry the bound user and
 * position. The adapter holds two listener slots typed as empty marker interfaces; the click
 * handlers cast them to concrete types to reach the edit dialog and the delete confirmation. Each
 * holder keeps a reference back to its adapter, so the handlers read those slots at click time.
 */
package app.admin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.User;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {

    /**
     * Read by DeleteClickListener when delete is tapped; while null, delete taps have no effect.
     */
    public UserEventListener eventListener;
    public List<User> users = new ArrayList<>();
    /**
     * Read by row taps and edit-button taps; while null, those taps do nothing.
     */
    public UserActionListener actionListener;

    @Override
    public UserViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        android.view.View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_admin, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        com.cyrivo.blsmy01.mvp.model.User user = users.get(position);
        holder.idText.setText(new StringBuilder("ID: ").append(user.getId()).toString());
        holder.nameText.setText(new StringBuilder("姓名: ").append(user.getName()).toString());
        holder.emailText.setText(new StringBuilder("邮箱: ").append(user.getEmail()).toString());
        holder.roleText.setText(new StringBuilder("角色: ").append(user.isAdmin() ? "管理员" : "普通用户").toString());
        holder.statusText.setText(new StringBuilder("状态: ").append(user.isActive() ? "活跃" : "非活跃").toString());
        // Listeners are recreated on every bind because a recycled holder shows a different user,
        // and the new objects replace those from the holder's previous user.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, user, position));
        holder.editButton.setOnClickListener(new EditClickListener(holder, user, position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(holder, user, position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to
        final UserAdapter adapter;
        public TextView idText;
        public TextView emailText;
        public ImageButton deleteButton;
        public TextView roleText;
        public ImageButton editButton;
        public TextView nameText;
        public TextView statusText;

        public UserViewHolder(View view) {
            super(view);
            // Captures the enclosing adapter, so click handlers read its listener slots when the
            // tap happens rather than when the row was bound.
            this.adapter = UserAdapter.this;
            this.idText = view.findViewById(R.id.textViewUserId);
            this.nameText = view.findViewById(R.id.textViewUserName);
            this.emailText = view.findViewById(R.id.textViewUserEmail);
            this.roleText = view.findViewById(R.id.textViewUserRole);
            this.statusText = view.findViewById(R.id.textViewUserStatus);
            this.editButton = view.findViewById(R.id.imageButtonEdit);
            this.deleteButton = view.findViewById(R.id.imageButtonDelete);
        }
    }

    /**
     * Empty marker interface; the click handlers cast its implementer to UserEditDialogPresenter.
     */
    public interface UserActionListener {
    }

    public interface UserEventListener {
    }

}
