/*
 * Secures the API with bearer JWTs: an inline filter turns a valid Authorization header into the
 * security-context principal, and only the /me and new-password paths require one. Also provides
 * the BCrypt encoder.
 */
package by.weltenex.user.config;

import by.weltenex.user.controller.utils.JwtTokenUtil;

import javax.servlet.http.HttpServletRequest;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

import java.util.List;

@Configuration
public class SecurityConfig {
    @Bean
    public BCryptPasswordEncoder passwordEncoder() {
        return new BCryptPasswordEncoder();
    }

    @Bean
    public SecurityFilterChain filterChain(HttpSecurity http) throws Exception {
        // Matchers apply in order, so the two listed paths are checked before anyRequest permits
        // everything else.
        return http.csrf().disable()
                .authorizeRequests()
                .antMatchers("/api/v1/users/me", "/api/v1/users/reset/password/newpassword").authenticated()
                .anyRequest().permitAll()
                .and()
                .addFilterBefore((request, response, chain) -> {
                    String header = ((HttpServletRequest) request).getHeader("Authorization");
                    // substring(7) drops the "Bearer " prefix, e.g. "Bearer abc" gives "abc";
                    // missing, other-scheme or unverifiable headers give null.
                    String username = header != null && header.startsWith("Bearer ") ? JwtTokenUtil.getUsername(header.substring(7)) : null;
                    if (username != null) {
                        // Principal is a Spring User with empty password and no authorities.
                        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(new User(username, "", List.of()), null, List.of()));
                    }
                    // The chain always continues; unauthenticated requests are refused only on
                    // protected paths.
                    chain.doFilter(request, response);
                }, UsernamePasswordAuthenticationFilter.class)
                .build();
    }
}
