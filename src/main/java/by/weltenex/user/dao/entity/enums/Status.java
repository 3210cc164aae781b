/*
 * The three states a user can be in around activation.
 */
package by.weltenex.user.dao.entity.enums;

public enum Status {
    WAITING_ACTIVATION,
    ACTIVATED,
    DEACTIVATED
}
