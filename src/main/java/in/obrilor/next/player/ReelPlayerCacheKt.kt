package `in`.obrilor.next.player
