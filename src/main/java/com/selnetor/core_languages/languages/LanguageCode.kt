package com.selnetor.core_languages.languages
