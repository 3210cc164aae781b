/*
 * Declares admin operations on users: creating, paged listing, lookup by id, and an update that
 * also takes a version.
 */
package by.weltenex.user.service.api;

import by.weltenex.user.service.dto.CreatUserDto;
import by.weltenex.user.service.dto.PageDto;
import by.weltenex.user.service.dto.UserReadDto;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;

@Validated
public interface IAdminService {
    CreatUserDto create(@Valid CreatUserDto dto);
    PageDto<UserReadDto> getAll(int page, int size);
    UserReadDto get(Integer id);
    CreatUserDto update(@Valid CreatUserDto dto, Integer id, Long version);
}
