/*
 * Declares per-user address storage: insert returns a long id, reads fetch, list or count
 * addresses or find the default one, and one call clears a user's default flags.
 */
package app.data.dao;

import com.cyrivo.blsmy01.mvp.model.Address;

import java.util.List;

public interface AddressDao {
    long insert(Address address);

    void update(Address address);

    void delete(Address address);

    Address getAddressById(long addressId);

    List<Address> getAddressesByUserId(long userId);

    Address getDefaultAddressByUserId(long userId);

    void updateAllAddressesToNonDefault(long userId);

    int countAddressesByUserId(long userId);
}
