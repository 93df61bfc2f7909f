/*
 * Holds id, name and slug; each is lateinit and throws if read before it is set.
 */
package com.example.netwokmodule.model

class ModelState {
    lateinit var id: String
    lateinit var name: String
    lateinit var slug: String
}
