// Stand-in for the ad service's types (com.github.router.ad): an app's own overrides of AdController.
package com.github.router.ad

interface CustomAdController : AdController
