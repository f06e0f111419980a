package com.service.access.interfaces;

/**
 * Base of every Retrofit service interface, so CommonServer can hand any of them out.
 */
public interface SeaService {
}
