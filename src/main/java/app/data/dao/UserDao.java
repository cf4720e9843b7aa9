/*
 * Declares user storage: insert and update, lookup by id, email, phone or as the current user,
 * admin listing and flag changes, and deletes; UserDaoImpl implements it.
 */
package app.data.dao;

import com.cyrivo.blsmy01.mvp.model.User;

import java.util.List;

public interface UserDao {
    // 基础CRUD操作
    void insert(User user);
    
    void update(User user);
    
    User getUserById(int userId);
    
    User getCurrentUser();
    
    User getUserByEmail(String email);
    
    User getUserByPhone(String phone);
    
    // 管理员相关操作
    List<User> getAllAdminUsers();
    
    void updateUserAdminStatus(int userId, boolean isAdmin);
    
    void deleteUser(int userId);
    
    void deleteAllUsers();
}
