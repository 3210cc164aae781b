/*
 * Spring Data JPA repository for Role entities keyed by Integer ids.
 */
package by.weltenex.user.dao.api;

import by.weltenex.user.dao.entity.Role;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface RoleRepository extends JpaRepository<Role, Integer> {
    /**
     * The query is derived from the method name and returns null when no role has this authority.
     */
    Role findByAuthority(String authority);
}
