package com.calvitia.app.di

interface HasComponent<C> {
    val component: C
}
