/*
 * Returns the current request's principal as UserDetails; valid only when the JWT filter
 * authenticated the request, since other principals fail the cast.
 */
package by.weltenex.user.service.componets;

import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Component;

@Component
public class UserHolder {
    public UserDetails getUser() {
        return (UserDetails) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
    }
}
