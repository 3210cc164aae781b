/*
 * Empty generic class; declares type parameter T and no members.
 */
package by.weltenex.user.service.dto;

public class PageDto<T> {
}
