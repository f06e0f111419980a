/*
 * Adds the token from ILoginInteract.Companion as each request's Authorization header.
 */
package com.service.access;

import com.dornelia.interact.login.ILoginInteract;

public class BaseTokenInterceptor extends RequestInterceptor {

    public BaseTokenInterceptor() {
        super(ILoginInteract.Companion::getToken);
    }
}
