/*
 * Declares inventory data access: lookups by id, category, item code and low stock, plus insert,
 * full update, separate quantity and status updates, and single or bulk deletion.
 */
package app.data.dao;

import com.cyrivo.blsmy01.mvp.model.InventoryItem;

import java.util.List;

public interface InventoryDao {
    List<InventoryItem> getAllItems();

    InventoryItem getItemById(int id);

    List<InventoryItem> getItemsByCategory(String category);

    InventoryItem getItemByCode(String itemCode);

    List<InventoryItem> getLowStockItems();

    void insert(InventoryItem item);

    void update(InventoryItem item);

    void updateItemQuantity(int id, int quantity);

    void updateItemStatus(int id, String status);

    void deleteItem(int id);

    void deleteAllItems();
}
