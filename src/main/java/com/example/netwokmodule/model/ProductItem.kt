/*
 * Declares an empty class; it carries no data or behaviour.
 */
package com.example.netwokmodule.model

class ProductItem
