/*
 * Persisted role with a manually assigned id and an authority name string.
 */
package by.weltenex.user.dao.entity;

import lombok.Getter;
import lombok.Setter;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
@Getter
@Setter
public class Role {
    @Id
    private Integer id;
    private String authority;
}
