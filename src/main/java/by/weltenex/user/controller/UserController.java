/*
 * REST endpoints under /api/v1/users for registration, verification, password reset, login and the
 * current user's profile. Each handler passes its request body to IUserService. Most of them then
 * feed the service's result to JwtTokenUtil and return the token in the Authorization header with
 * an empty body. The reset-password and profile handlers instead return the service's result as
 * the JSON body.
 */
package by.weltenex.user.controller;

import by.weltenex.user.controller.utils.JwtTokenUtil;
import by.weltenex.user.dao.entity.User;
import by.weltenex.user.service.api.IUserService;
import by.weltenex.user.service.componets.UserHolder;
import by.weltenex.user.service.dto.LoginUserDto;
import by.weltenex.user.service.dto.NewPasswordDto;
import by.weltenex.user.service.dto.RegistrationDto;
import by.weltenex.user.service.dto.ResetPassword;
import by.weltenex.user.service.dto.UserReadDto;
import by.weltenex.user.service.dto.VerificationUserDto;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/users")
public class UserController {

    /**
     * Every handler delegates its user logic here and adds only the HTTP response framing.
     */
    private final IUserService service;
    /**
     * Supplies the authenticated user's details to the /me handler.
     */
    private final UserHolder holder;

    public UserController(IUserService service, UserHolder holder) {
        this.service = service;
        this.holder = holder;
    }

    @PostMapping("/registration")
    public ResponseEntity<User> registration(@RequestBody RegistrationDto dto) {
        HttpHeaders headers = new HttpHeaders();
        // service.save runs before the token is built, so if it throws, no token is generated; on
        // success the reply is 201 with only the header.
        headers.set(HttpHeaders.AUTHORIZATION, JwtTokenUtil.generateAccessToken(service.save(dto))); // storing user in JWT
        return ResponseEntity.status(HttpStatus.CREATED).headers(headers).build();
    }

    @PutMapping("/registration/verification")
    public ResponseEntity<String> auth(@RequestBody VerificationUserDto dto) {
        HttpHeaders headers = new HttpHeaders();
        // The verification result becomes the token input, and the reply is 200 with an empty
        // body.
        headers.set(HttpHeaders.AUTHORIZATION, JwtTokenUtil.generateAccessToken(service.verification(dto))); // storing user in JWT
        return ResponseEntity.ok().headers(headers).build();
    }

    @PutMapping("/reset/password")
    public ResponseEntity<ResetPassword> resetPassword(@RequestBody ResetPassword dto) {
        // Returns 201 with the service's result as the body and sets no token header.
        return ResponseEntity.status(HttpStatus.CREATED).body(service.resetPassword(dto));
    }

    @GetMapping("/reset/password/verification")
    public ResponseEntity<String> resetPasswordVerification(@RequestBody VerificationUserDto dto) {
        HttpHeaders headers = new HttpHeaders();
        // The token is built from what the reset verification returns, and the body stays empty.
        headers.set(HttpHeaders.AUTHORIZATION, JwtTokenUtil.generateAccessToken(service.resetPasswordVerification(dto))); // storing user in JWT
        return ResponseEntity.ok().headers(headers).build();
    }

    @PutMapping("/reset/password/newpassword")
    public ResponseEntity<String> resetPasswordNewPassword(@RequestBody NewPasswordDto dto) {
        HttpHeaders headers = new HttpHeaders();
        // After the new password is set, the client receives a fresh token in the header.
        headers.set(HttpHeaders.AUTHORIZATION, JwtTokenUtil.generateAccessToken(service.resetPasswordNewPassword(dto))); // storing user in JWT
        return ResponseEntity.ok().headers(headers).build();
    }

    @PostMapping("/login")
    public ResponseEntity<String> login(@RequestBody LoginUserDto dto) {
        HttpHeaders headers = new HttpHeaders();
        // Credential checks happen inside service.login; only its result reaches the token.
        headers.set(HttpHeaders.AUTHORIZATION, JwtTokenUtil.generateAccessToken(service.login(dto))); // storing user in JWT
        return ResponseEntity.ok().headers(headers).build();
    }

    @GetMapping("/me")
    public ResponseEntity<UserReadDto> infoForMe() {
        // The username from UserDetails is the lookup key for infoForMe; if getUser returns null,
        // this line throws NullPointerException.
        UserDetails user = holder.getUser();
        return ResponseEntity.ok().body(service.infoForMe(user.getUsername()));
    }
}
