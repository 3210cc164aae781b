/*
 * Spring Data JPA repository for User entities, with lookups and existence checks by mail or
 * username.
 */
package by.weltenex.user.dao.api;

import by.weltenex.user.dao.entity.User;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRepository extends JpaRepository<User, Integer> {

    /**
     * A derived query that returns null when no user has this mail.
     */
    User findByMail(String mail);

    User findByUsername(String username);

    /**
     * Checks existence without loading the entity, which suits duplicate checks before saving.
     */
    boolean existsByMail(String mail);

    boolean existsByUsername(String username);
}
