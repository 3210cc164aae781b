/*
 * Profile view mapped from User, omitting password, code and role.
 */
package by.weltenex.user.service.dto;

import by.weltenex.user.dao.entity.enums.Status;

import lombok.Data;

@Data
public class UserReadDto {
    private Integer id;
    private String username;
    private String mail;
    private Status status;
}
