/*
 * Persisted account stored in the users table with a hashed password, activation status and a
 * role.
 */
package by.weltenex.user.dao.entity;

import by.weltenex.user.dao.entity.enums.Status;

import lombok.Getter;
import lombok.Setter;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "users")
@Getter
@Setter
public class User {
    @Id
    @GeneratedValue
    private Integer id;
    private String username;
    private String mail;
    private String password;
    /**
     * Pending one-time code, set by sendCode and cleared to null when a code is accepted.
     */
    private String code;
    private Status status;
    @ManyToOne
    private Role role;
}
